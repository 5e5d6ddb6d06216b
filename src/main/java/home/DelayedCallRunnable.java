/*
 * Runnable that moves the banner autoscroll's pager one page past the position captured at
 * creation, with a smooth scroll.
 */
package home;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedCallRunnable implements Runnable {
    public final BannersAutoscroll autoscroll;
    public final int position;

    public DelayedCallRunnable(BannersAutoscroll autoscroll, int position) {
        this.autoscroll = autoscroll;
        this.position = position;
    }

    @Override
    public final void run() {
        // The target comes from the stored position, not the pager's current item: a runnable
        // built with position 3 moves the pager to item 4.
        BannersAutoscroll bannersAutoscroll = this.autoscroll;
        Intrinsics.checkNotNullParameter(bannersAutoscroll, "this$0");
        // Smoothly move on to the next banner.
        bannersAutoscroll.pager.setCurrentItem(this.position + 1, true);
    }
}

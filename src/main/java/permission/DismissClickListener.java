/*
 * Dialog button handler: logs push-notification action 3 through the fragment, closes the dialog,
 * then, if the fragment's finish-on-action flag is set, tells the pager callback the page is
 * finished.
 */
package permission;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final PageFiveFragment fragment;

    public DismissClickListener(PageFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PageFiveFragment fragment = this.fragment;
        fragment.trackPushNotificationAction(3);
        dialogInterface.dismiss();
        if (fragment.getFinishOnAction()) {
            fragment.getPagerCallback().onPageFinished();
        }
    }
}

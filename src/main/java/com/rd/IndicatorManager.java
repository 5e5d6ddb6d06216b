package com.rd;

import cj.b_2;

public final class IndicatorManager implements b_2.a_2 {
    public final Listener listener;
    public final gj.a_2 drawManager;
    public final bj.a_2 animationManager;

    public IndicatorManager(final Listener listener) {
        this.listener = listener;
        // The nested value is created only if null, here and in indicator(), so both paths use one shared
        // instance.
        this.drawManager = new gj.a_2();
        if (drawManager.a == null) {
            drawManager.a = new ij.a_2();
        }
        ij.a_2 indicator = drawManager.a;
        this.animationManager = new bj.a_2(indicator, this);
    }

    @androidx.annotation.NonNull
    public final ij.a_2 indicator() {
        gj.a_2 holder = drawManager;
        if (holder.a == null) {
            holder.a = new ij.a_2();
        }
        return holder.a;
    }

    // Stores the new animation value and redraws the owning view
    public final void b(final dj.a_2 value) {
        drawManager.b.a = value;
        Listener view = this.listener;
        // With no view attached, the value is still stored but nothing redraws; a non-null view
        // must be a PageIndicatorView or the cast throws.
        if (view != null) {
            ((PageIndicatorView) view).invalidate();
        }
    }

    public interface Listener {
    }
}

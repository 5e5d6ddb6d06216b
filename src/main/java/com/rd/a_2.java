package com.rd;

import cj.b_2;

public final class a_2 implements b_2.a_2 {
    public final a_3 c;
    public final gj.a_2 a;
    public final bj.a_2 b;

    public a_2(final a_3 c) {
        this.c = c;
        // The nested value is created only if null, here and in a(), so both paths use one shared
        // instance.
        this.a = new gj.a_2();
        if (a.a == null) {
            a.a = new ij.a_2();
        }
        ij.a_2 indicator = a.a;
        this.b = new bj.a_2(indicator, this);
    }

    @androidx.annotation.NonNull
    public final ij.a_2 a() {
        gj.a_2 holder = a;
        if (holder.a == null) {
            holder.a = new ij.a_2();
        }
        return holder.a;
    }

    // Stores the new animation value and redraws the owning view
    public final void b(final dj.a_2 value) {
        a.b.a = value;
        a_3 view = this.c;
        // With no view attached, the value is still stored but nothing redraws; a non-null view
        // must be a PageIndicatorView or the cast throws.
        if (view != null) {
            ((PageIndicatorView) view).invalidate();
        }
    }

    public interface a_3 {
    }
}

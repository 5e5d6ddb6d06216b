package com.google.android.gms.internal.ads;

import app.activation2.ActivationPageNavigator;

/**
 * Presenter of the last page of the activation flow (PageFiveFragment, notifications): analytics
 * backend (a), page navigator (b), keyboard checker (c), context (d), feature switch (f), the
 * device state read on resume (h) and the page itself (j).
 */
public final class c10 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object f;
    public boolean h;
    public Object j;

    public c10(Object analytics, Object navigator, Object checker, Object context, Object feature) {
        this.a = analytics;
        this.b = navigator;
        this.c = checker;
        this.d = context;
        this.f = feature;
    }

    /** The page is done (notifications answered): the flow ends in the main app. */
    public final void a() {
        ((ActivationPageNavigator) b).openNextPage();
    }

    /** A layout pass of the page: nothing is pending until the page asks (a()). */
    public final void b() {
    }
}

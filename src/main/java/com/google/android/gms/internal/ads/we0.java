package com.google.android.gms.internal.ads;

import android.content.Context;

import app.activation2.ActivationPageNavigator;
import app.activation2.KeyboardEnabledChecker;
import app.activation2.OnboardingPreferences;

/**
 * Presenter of the consent page of the activation flow (CollectDataFragment): analytics backend
 * (a), page navigator (b), keyboard checker (c), context (d), fallback switch (f), whether the
 * device is on cellular data (g, refreshed on resume) and the page itself (h).
 */
public final class we0 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object f;
    public boolean g;
    public Object h;

    public we0(Object analytics, Object navigator, Object checker, Object context, Object fallback) {
        this.a = analytics;
        this.b = navigator;
        this.c = checker;
        this.d = context;
        this.f = fallback;
    }

    /**
     * The answer given on the page (ClickDispatcher passes true for the first button): stored as
     * CollectDataActivity stores it, then the flow goes on as it does on resume.
     */
    public final void a(boolean firstButton) {
        OnboardingPreferences preferences = new OnboardingPreferences((Context) d);
        preferences.getPreferences().edit()
                .putBoolean("asked_about_data_collection", true)
                .putBoolean("user_accepted_data_collection", firstButton)
                .apply();
        preferences.setDataCollectScreenShown(false);
        KeyboardEnabledChecker checker = (KeyboardEnabledChecker) c;
        ActivationPageNavigator navigator = (ActivationPageNavigator) b;
        if (checker.isKeyboardSelectedAndEnabled()) {
            navigator.onKeyboardSelected();
        } else if (checker.isKeyboardEnabled()) {
            navigator.onKeyboardEnabled();
        } else {
            navigator.onKeyboardDisabled();
        }
    }
}

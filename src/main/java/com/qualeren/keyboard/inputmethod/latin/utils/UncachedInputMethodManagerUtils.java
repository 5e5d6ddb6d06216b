package com.qualeren.keyboard.inputmethod.latin.utils;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/** Asks the system, without caching, whether this keyboard is enabled and chosen. */
public final class UncachedInputMethodManagerUtils {
    private UncachedInputMethodManagerUtils() {
    }

    /** This keyboard is among the enabled input methods. */
    public static boolean isImeEnabled(final Context context, final InputMethodManager imm) {
        final String packageName = context.getPackageName();
        for (final InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (packageName.equals(info.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** This keyboard is the current input method. */
    public static boolean isImeCurrent(final Context context) {
        final String current = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        return current != null && current.startsWith(context.getPackageName() + "/");
    }

    /** Enabled and chosen as the current input method. */
    public static boolean isImeFullyEnabled(final Context context, final InputMethodManager imm) {
        return isImeEnabled(context, imm) && isImeCurrent(context);
    }
}

package androidx.appcompat.widget;

import android.os.Build;
import android.view.View;

/** Helper of the keyboard's input view (API 29+): the keyboard draws its own theme, never a forced dark one. */
public final class v0_2 {
    private v0_2() {
    }

    public static void c(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.setForceDarkAllowed(false);
        }
    }
}

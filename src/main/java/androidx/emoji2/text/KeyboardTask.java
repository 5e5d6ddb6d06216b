package androidx.emoji2.text;

import com.qualeren.keyboard.inputmethod.latin.LatinIME;

/**
 * A task posted by the keyboard; kind 7 (network gained or lost) has the keyboard's features
 * refresh themselves, as after a theme change.
 */
public final class KeyboardTask implements Runnable {
    private final Object target;
    private final int kind;

    public KeyboardTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((LatinIME) target).onKeyboardThemeChanged();
        }
    }
}

package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;

/**
 * Chooses which keyboard the main keyboard view shows: letters (with shift and caps lock),
 * symbols and more symbols, for the editor being typed into.
 */
public final class KeyboardSwitcher {
    public static final KeyboardSwitcher instance = new KeyboardSwitcher();

    private Context mContext;
    private MainKeyboardView mKeyboardView;
    public KeyboardLayoutSet layoutSet;
    private boolean mCapsLock;
    private long mLastShiftTime;

    public static KeyboardSwitcher getInstance() {
        return instance;
    }

    public void init(final Context context) {
        mContext = context;
    }

    public void setMainKeyboardView(final MainKeyboardView view) {
        mKeyboardView = view;
    }

    public MainKeyboardView getMainKeyboardView() {
        return mKeyboardView;
    }

    public KeyboardLayoutSet getLayoutSet() {
        return layoutSet;
    }

    /** The keyboard shown now, or null before one is loaded. */
    public Keyboard getKeyboard() {
        return mKeyboardView == null ? null : mKeyboardView.getKeyboard();
    }

    public void loadKeyboard(final EditorInfo editorInfo, final SettingsValues settingsValues) {
        layoutSet = new KeyboardLayoutSet(mContext, editorInfo, settingsValues.mKeyboardSize);
        mCapsLock = false;
        setElement(KeyboardId.ELEMENT_ALPHABET);
        if (mKeyboardView != null) {
            mKeyboardView.setPreviewEnabled(settingsValues.mKeyPreviewPopupOn);
        }
    }

    private void setElement(final int elementId) {
        if (mKeyboardView == null || layoutSet == null) {
            return;
        }
        final Keyboard keyboard = layoutSet.getKeyboard(elementId);
        keyboard.setShifted(mCapsLock && keyboard.id.isAlphabetKeyboard());
        mKeyboardView.setKeyboard(keyboard);
    }

    public boolean isAlphabetMode() {
        final Keyboard keyboard = getKeyboard();
        return keyboard != null && keyboard.id.isAlphabetKeyboard();
    }

    public boolean isShifted() {
        return isAlphabetMode() && mKeyboardView.isShifted();
    }

    public boolean isCapsLocked() {
        return mCapsLock && isShifted();
    }

    /** Shift key: letters get shift, shift again within 300 ms locks caps, once more clears it; symbols toggle the second page. */
    public void onShiftPressed() {
        final Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        if (!keyboard.id.isAlphabetKeyboard()) {
            setElement(keyboard.id.mElementId == KeyboardId.ELEMENT_SYMBOLS
                    ? KeyboardId.ELEMENT_SYMBOLS_SHIFTED : KeyboardId.ELEMENT_SYMBOLS);
            return;
        }
        final long now = android.os.SystemClock.uptimeMillis();
        if (mCapsLock) {
            mCapsLock = false;
            mKeyboardView.setShifted(false);
        } else if (mKeyboardView.isShifted()) {
            mCapsLock = now - mLastShiftTime < 300;
            mKeyboardView.setShifted(mCapsLock);
        } else {
            mKeyboardView.setShifted(true);
        }
        mLastShiftTime = now;
    }

    /** Called after a letter is typed: a one-shot shift is released, caps lock stays. */
    public void onLetterTyped() {
        if (isShifted() && !mCapsLock) {
            mKeyboardView.setShifted(false);
        }
    }

    /** Sets the shift that auto-capitalisation asks for (caps lock is left alone). */
    public void setAutoShift(final boolean shifted) {
        if (isAlphabetMode() && !mCapsLock && mKeyboardView.isShifted() != shifted) {
            mKeyboardView.setShifted(shifted);
        }
    }

    /** The ?123 / ABC key. */
    public void toggleAlphabetAndSymbols() {
        setElement(isAlphabetMode() ? KeyboardId.ELEMENT_SYMBOLS : KeyboardId.ELEMENT_ALPHABET);
    }
}

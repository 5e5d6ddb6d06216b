package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The view of the keys. The platform's KeyboardView draws them and tracks the touches; the keys
 * it reports go on to the KeyboardActionListener (the IME).
 */
public class MainKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {
    private KeyboardActionListener mListener = new KeyboardActionListener.Adapter();
    private analytics.KeyboardAnalytics mKeyboardAnalytics;

    public MainKeyboardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOnKeyboardActionListener(this);
    }

    /** The session's analytics, kept with the view. */
    public void setKeyboardAnalytics(final analytics.KeyboardAnalytics keyboardAnalytics) {
        mKeyboardAnalytics = keyboardAnalytics;
    }

    public void setKeyboardActionListener(final KeyboardActionListener listener) {
        mListener = listener;
    }

    @Override
    public Keyboard getKeyboard() {
        return (Keyboard) super.getKeyboard();
    }

    public void invalidateKey(final Key key) {
        final Keyboard keyboard = getKeyboard();
        if (keyboard != null) {
            invalidateKey(keyboard.getKeys().indexOf(key));
        }
    }

    /** Redraws every key, with the colours of the theme now in use. */
    public void onThemeUpdated() {
        invalidateAllKeys();
    }

    /** Gesture typing draws no floating preview here. */
    public boolean hasGestureFloatingPreviewText() {
        return false;
    }

    @Override
    public void onPress(final int primaryCode) {
        mListener.onPressKey(primaryCode, 0, true);
    }

    @Override
    public void onRelease(final int primaryCode) {
        mListener.onReleaseKey(primaryCode, false);
    }

    @Override
    public void onKey(final int primaryCode, final int[] keyCodes) {
        mListener.onCodeInput(primaryCode, -1, -1, false);
    }

    @Override
    public void onText(final CharSequence text) {
        mListener.onTextInput(text.toString());
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}

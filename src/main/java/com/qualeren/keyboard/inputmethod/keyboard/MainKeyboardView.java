package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.keyboard.setup.AppComponent;
import app.themes2.ThemeStoreContract;
import di.providers.BackgroundStyles;
import di.providers.KeyStyles;

/**
 * The view of the keys, drawn in the applied theme's colours (KeyStyles). The platform's
 * KeyboardView tracks the touches; the keys it reports go on to the KeyboardActionListener (the IME).
 */
public class MainKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {
    private KeyboardActionListener mListener = new KeyboardActionListener.Adapter();
    private analytics.KeyboardAnalytics mKeyboardAnalytics;
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The theme's key background for each key state, and its labels' colours. */
    private StateListDrawable mKeyBackground;
    private ColorStateList mKeyTextColor;

    public MainKeyboardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOnKeyboardActionListener(this);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        onThemeUpdated();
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

    /** Takes the colours of the theme now in use (the keyboard's background, the keys') and redraws every key. */
    public void onThemeUpdated() {
        final ThemeStoreContract store = AppComponent.Holder.privateInstance.getImageLoader();
        final BackgroundStyles background = new BackgroundStyles(store);
        final KeyStyles styles = new KeyStyles(getContext(), store, background);
        setBackground(background.backgroundDrawable());
        mKeyBackground = styles.getKeyPressedDrawable();
        mKeyTextColor = styles.getKeyTextColor();
        invalidateAllKeys();
    }

    /** Each key: the theme's background for its state (pressed), then its label, in capitals while shifted. */
    @Override
    public void onDraw(final Canvas canvas) {
        final Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        for (final android.inputmethodservice.Keyboard.Key key : keyboard.getKeys()) {
            final int[] state = key.getCurrentDrawableState();
            final int save = canvas.save();
            canvas.translate(getPaddingLeft() + key.x, getPaddingTop() + key.y);
            mKeyBackground.setState(state);
            mKeyBackground.setBounds(0, 0, key.width, key.height);
            mKeyBackground.draw(canvas);
            if (key.label != null) {
                final String label = keyboard.isShifted() && key.label.length() < 3
                        ? key.label.toString().toUpperCase() : key.label.toString();
                mLabelPaint.setColor(mKeyTextColor.getColorForState(state, 0));
                mLabelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        label.length() > 1 ? 14 : 22, getResources().getDisplayMetrics()));
                canvas.drawText(label, key.width / 2f, (key.height - mLabelPaint.ascent() - mLabelPaint.descent()) / 2f, mLabelPaint);
            }
            canvas.restoreToCount(save);
        }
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

/*
 * Shows a small keyboard: it measures to the set keyboard plus padding, draws each key through
 * overridable background and label hooks, and sends the key that a touch lifts over to the
 * listener as text or as a code. Touches set the pressed key, and each draw marks that key on the
 * keys before drawing them. Until a keyboard is set, the view measures and draws as a plain View
 * and ignores touches.
 */
package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyDrawParams;

/**
 * A small keyboard of its own (the more-suggestions panel): draws the keys of the keyboard it is
 * given and reports a tapped key to [onKeyInput]. Subclasses style the keys' backgrounds and labels.
 */
public class MoreKeysKeyboardView extends View {
    /** Told about the keys; subclasses expect their own listener type. */
    protected KeyboardActionListener mListener = new KeyboardActionListener.Adapter();
    /** Spoken when the panel is shown and closed (TalkBack). */
    protected final AnnouncementDelegate accessibilityDelegate = new AnnouncementDelegate();

    /**
     * Null until setKeyboard; onMeasure, onDraw and onTouchEvent check it first.
     */
    private Keyboard mKeyboard;
    private Key mPressedKey;
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final KeyDrawParams mKeyDrawParams;

    /** The texts spoken when the panel opens and closes; 0: none. */
    public static class AnnouncementDelegate {
        public int openAnnouncementResId;
        public int closeAnnouncementResId;
    }

    public MoreKeysKeyboardView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mKeyDrawParams = new KeyDrawParams(16 * getResources().getDisplayMetrics().scaledDensity, 0xFFFFFFFF);
    }

    public void setKeyboardActionListener(final KeyboardActionListener listener) {
        mListener = listener;
    }

    public Keyboard getKeyboard() {
        return mKeyboard;
    }

    public void setKeyboard(final Keyboard keyboard) {
        mKeyboard = keyboard;
        // requestLayout is needed because the measured size comes from the keyboard.
        requestLayout();
        invalidate();
    }

    /** Where the panel is anchored over its parent key; -1: no preference. */
    public int getDefaultCoordX() {
        return -1;
    }

    /** A key was tapped: its code (or text) goes to the listener. */
    protected void onKeyInput(final Key key, final int x, final int y) {
        // Text wins: only a key without text sends its code, with the lift point in keyboard
        // coordinates.
        if (key.text != null) {
            mListener.onTextInput(key.text.toString());
        } else {
            mListener.onCodeInput(key.getCode(), x, y, false);
        }
    }

    protected void applyLabelPaint(final Paint paint, final Key key, final KeyDrawParams params) {
        if (params != null) {
            paint.setColor(params.labelColor);
        }
    }

    protected void onDrawKeyBackground(final Key key, final Canvas canvas, final StateListDrawable keyBackground,
            final KeyDrawParams params) {
        if (keyBackground != null) {
            // The pressed flag set in onDraw picks the drawable's state; the bounds start at 0,0
            // because the canvas is already translated to the key.
            key.applyBackgroundState(keyBackground);
            keyBackground.setBounds(0, 0, key.width, key.height);
            keyBackground.draw(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        announce(accessibilityDelegate.openAnnouncementResId);
    }

    @Override
    protected void onDetachedFromWindow() {
        announce(accessibilityDelegate.closeAnnouncementResId);
        super.onDetachedFromWindow();
    }

    private void announce(final int resId) {
        // Zero means no text, so getString is never asked for resource 0.
        if (resId != 0) {
            announceForAccessibility(getContext().getString(resId));
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (mKeyboard == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Ignores the parent's specs: a 300x120 keyboard with 8 px padding on each side measures
        // 316x136.
        setMeasuredDimension(mKeyboard.getWidth() + getPaddingLeft() + getPaddingRight(),
                mKeyboard.getHeight() + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (mKeyboard == null) {
            return;
        }
        mLabelPaint.setTextSize(mKeyDrawParams.labelSize);
        for (final android.inputmethodservice.Keyboard.Key k : mKeyboard.getKeys()) {
            if (!(k instanceof Key)) {
                continue;
            }
            final Key key = (Key) k;
            final int save = canvas.save();
            canvas.translate(getPaddingLeft() + key.x, getPaddingTop() + key.y);
            // Set on every key in each pass, so the previously pressed key is cleared.
            key.pressed = key == mPressedKey;
            onDrawKeyBackground(key, canvas, null, mKeyDrawParams);
            if (key.label != null) {
                // Reset per key so a colour that applyLabelPaint set for one key does not carry to
                // the next.
                mLabelPaint.setColor(mKeyDrawParams.labelColor);
                applyLabelPaint(mLabelPaint, key, mKeyDrawParams);
                // Centres the text: with height 40, ascent -15 and descent 4 the baseline is (40 +
                // 15 - 4) / 2 = 25.5, so the text's middle sits at 20.
                final float baseline = (key.height - mLabelPaint.ascent() - mLabelPaint.descent()) / 2f;
                canvas.drawText(key.label.toString(), key.width / 2f, baseline, mLabelPaint);
            }
            canvas.restoreToCount(save);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (mKeyboard == null) {
            return false;
        }
        // Padding is removed so the point matches the hit boxes, as the translate does in onDraw.
        final int x = (int) event.getX() - getPaddingLeft();
        final int y = (int) event.getY() - getPaddingTop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mPressedKey = keyAt(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Looked up again at the lift point: sliding to another key sends that key, and
                // lifting off all keys sends nothing.
                final Key key = keyAt(x, y);
                mPressedKey = null;
                invalidate();
                if (key != null) {
                    onKeyInput(key, x, y);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel only clears the highlight and sends nothing.
                mPressedKey = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private Key keyAt(final int x, final int y) {
        for (final android.inputmethodservice.Keyboard.Key k : mKeyboard.getKeys()) {
            // The first key in list order whose hit box holds the point wins.
            if (k instanceof Key && ((Key) k).hitBox.contains(x, y)) {
                return (Key) k;
            }
        }
        return null;
    }
}

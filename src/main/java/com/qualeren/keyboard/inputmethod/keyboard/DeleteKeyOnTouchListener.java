/*
 * Turns touches on a view into delete key events for keyboardActionListener, which is a no-op
 * Adapter until setKeyboardActionListener or setMochaIME replaces it; both methods write the same
 * field. A touch down presses the key, sends one non-repeat delete and schedules mRepeat on the
 * main looper. mRepeat sends a repeat delete and reposts itself until up or cancel removes it and
 * reports the release. For example, holding the key for 560 ms gives deletes at 0, 400, 450, 500
 * and 550 ms, five in all.
 */
package com.qualeren.keyboard.inputmethod.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.qualeren.keyboard.inputmethod.latin.common.Constants;

/**
 * A delete key outside the keyboard (on a panel): a touch deletes once, and holding it deletes
 * again every 50 ms after the first 400 ms.
 */
public final class DeleteKeyOnTouchListener implements View.OnTouchListener {
    private static final long START_DELAY = 400L;
    private static final long REPEAT_INTERVAL = 50L;

    public KeyboardActionListener keyboardActionListener = new KeyboardActionListener.Adapter();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts the repeats since the last touch down; it is reset on each ACTION_DOWN.
     */
    private int mRepeatCount;
    private final Runnable mRepeat = new Runnable() {
        @Override
        public void run() {
            mRepeatCount++;
            keyboardActionListener.onCodeInput(Constants.CODE_DELETE, Constants.NOT_A_COORDINATE,
                    Constants.NOT_A_COORDINATE, true);
            // The runnable reposts itself, so the loop ends only when removeCallbacks runs on up
            // or cancel.
            mHandler.postDelayed(this, REPEAT_INTERVAL);
        }
    };

    public DeleteKeyOnTouchListener(final Context context) {
    }

    public KeyboardActionListener getKeyboardActionListener() {
        return keyboardActionListener;
    }

    public void setKeyboardActionListener(final KeyboardActionListener listener) {
        keyboardActionListener = listener;
    }

    /** Sends the deletes to the running keyboard (panels' delete keys, e.g. AbcBarView's). */
    public void setMochaIME(final KeyboardActionListener ime) {
        keyboardActionListener = ime;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // getActionMasked strips the pointer index bits, so the cases match on multi-touch events
        // too.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                mRepeatCount = 0;
                keyboardActionListener.onPressKey(Constants.CODE_DELETE, 0, true);
                keyboardActionListener.onCodeInput(Constants.CODE_DELETE, Constants.NOT_A_COORDINATE,
                        Constants.NOT_A_COORDINATE, false);
                // The first repeat waits START_DELAY, so a short tap deletes only once.
                mHandler.postDelayed(mRepeat, START_DELAY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                // Without this removal, deletes would keep firing after the finger lifts.
                mHandler.removeCallbacks(mRepeat);
                keyboardActionListener.onReleaseKey(Constants.CODE_DELETE, false);
                return true;
            default:
                // Returning true for moves keeps the view receiving the gesture's later events,
                // including the ACTION_UP that stops the repeats.
                return true;
        }
    }
}

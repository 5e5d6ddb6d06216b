/*
 * Turns four drawables into two StateListDrawables, one for the track and one for the thumb, that
 * switch on state_checked; the Kotlin applyColors extension forwards here in the same argument
 * order.
 */
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The theme pickers' switch styling: track and thumb drawables for the checked and the unchecked
 * state.
 */
public final class o5_2 {
    private o5_2() {
    }

    public static void u(SwitchCompat view, Drawable trackChecked, Drawable trackUnchecked,
            Drawable thumbChecked, Drawable thumbUnchecked) {
        view.setTrackDrawable(checkedStates(trackChecked, trackUnchecked));
        view.setThumbDrawable(checkedStates(thumbChecked, thumbUnchecked));
    }

    private static StateListDrawable checkedStates(Drawable checked, Drawable unchecked) {
        StateListDrawable states = new StateListDrawable();
        if (checked != null) {
            states.addState(new int[]{android.R.attr.state_checked}, checked);
        }
        if (unchecked != null) {
            // The empty state set matches every state, so it must come after the checked entry:
            // StateListDrawable takes the first match, and added first it would hide the checked
            // drawable.
            states.addState(new int[]{}, unchecked);
        }
        return states;
    }
}

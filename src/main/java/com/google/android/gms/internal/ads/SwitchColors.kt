package com.google.android.gms.internal.ads

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.SwitchCompat

/** The settings rows' form of [o5_2.u]: track and thumb drawables for the checked and unchecked state. */
fun SwitchCompat.applyColors(
    trackChecked: Drawable,
    trackUnchecked: Drawable,
    thumbChecked: Drawable,
    thumbUnchecked: Drawable,
) = o5_2.u(this, trackChecked, trackUnchecked, thumbChecked, thumbUnchecked)

package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain holder for one product row. The constructor stores the views as given and does not check
 * for null.
 */
public final class MochaViewHolderSearchProductBinding {
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;
    public final ConstraintLayout root;
    public MochaViewHolderSearchProductBinding(ImageView icon, TextView subtitle, TextView title, ConstraintLayout root) {
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
        this.root = root;
    }
}

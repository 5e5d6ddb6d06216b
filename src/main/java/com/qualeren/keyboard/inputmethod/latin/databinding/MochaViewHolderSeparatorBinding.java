/*
 * Binds the separator row, which has no child views to find: bind only casts the root to
 * FrameLayout, and inflate creates that root from its layout first.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Binding of layout mocha_view_holder_separator (the search list's separator row: the root only). */
public final class MochaViewHolderSeparatorBinding {
    public final FrameLayout root;

    public MochaViewHolderSeparatorBinding(FrameLayout root) {
        this.root = root;
    }

    public static MochaViewHolderSeparatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is named through the full class path because this file imports no R.
        View root = inflater.inflate(com.jalbedor.keyboard.R.layout.mocha_view_holder_separator, parent, false);
        // Attaching happens only here, after inflating with false, so a null parent is fine only
        // while the flag is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MochaViewHolderSeparatorBinding bind(View root) {
        return new MochaViewHolderSeparatorBinding((FrameLayout) root);
    }
}

/*
 * Binds one search-suggestion row, a FrameLayout root with a single text view. inflate creates the
 * row from its layout and passes it to bind, which finds the text by id.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalbedor.keyboard.R;

/** Binding of layout mocha_view_holder_search_suggestion (one suggestion row: its text). */
public final class MochaViewHolderSearchSuggestionBinding {
    public final FrameLayout root;
    public final TextView text;

    public MochaViewHolderSearchSuggestionBinding(FrameLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    public static MochaViewHolderSearchSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives only layout parameters here; the row is added to it by addView below
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.mocha_view_holder_search_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MochaViewHolderSearchSuggestionBinding bind(View root) {
        // The root must be a FrameLayout or the cast throws; a missing text id leaves text null.
        return new MochaViewHolderSearchSuggestionBinding((FrameLayout) root,
                (TextView) root.findViewById(R.id.mocha_search_suggestion_text));
    }
}

/*
 * Wraps one recent-search row: inflate builds the row from its layout, and bind finds the text,
 * remove button and icon under the row's root and passes them to the constructor. Both paths end
 * in bind.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbedor.keyboard.R;

/**
 * Binding of layout mocha_recent_search_list_item, under the field names its adapter reads:
 * a = the row, b = the search text, c = the remove button, d = the history icon.
 */
public final class MochaRecentSearchListItemBinding {
    public final LinearLayout a;
    public final TextView b;
    public final ImageView c;
    public final ImageView d;

    public MochaRecentSearchListItemBinding(LinearLayout a, TextView b, ImageView c, ImageView d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static MochaRecentSearchListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout parameters; the
        // row is added below only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.mocha_recent_search_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MochaRecentSearchListItemBinding bind(View root) {
        // The root must be a LinearLayout. A missing id leaves a null field, and a view of another
        // type throws ClassCastException.
        return new MochaRecentSearchListItemBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.mocha_recent_search_text),
                (ImageView) root.findViewById(R.id.mocha_recent_search_remove),
                (ImageView) root.findViewById(R.id.mocha_recent_search_icon));
    }
}

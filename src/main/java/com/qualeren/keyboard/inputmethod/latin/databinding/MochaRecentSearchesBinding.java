/*
 * Wraps the recent-searches block: inflate builds it from its layout and optionally adds it to a
 * parent, and bind looks up the divider, label, icon, list and header under the block's root. The
 * constructor is public, so the block can also be assembled from views found elsewhere.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbedor.keyboard.R;

/**
 * Binding of layout mocha_recent_searches, under the field names its controller reads:
 * b = divider, c = secondary label, d = header icon, g = the list, h = header.
 */
public final class MochaRecentSearchesBinding {
    public final LinearLayout root;
    /**
     * Kept as a plain View, so any view type is accepted here.
     */
    public final View b;
    public final TextView c;
    public final ImageView d;
    public final RecyclerView g;
    public final TextView h;

    public MochaRecentSearchesBinding(LinearLayout root, View b, TextView c, ImageView d, RecyclerView g, TextView h) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.g = g;
        this.h = h;
    }


    public static MochaRecentSearchesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; the block is added
        // afterwards only when asked, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.mocha_recent_searches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MochaRecentSearchesBinding bind(View root) {
        // The root must be a LinearLayout. A missing id leaves a null field, and a view of another
        // type than its field throws ClassCastException.
        return new MochaRecentSearchesBinding((LinearLayout) root,
                root.findViewById(R.id.mocha_recent_searches_divider),
                (TextView) root.findViewById(R.id.mocha_recent_searches_label),
                (ImageView) root.findViewById(R.id.mocha_recent_searches_icon),
                (RecyclerView) root.findViewById(R.id.mocha_recent_searches_list),
                (TextView) root.findViewById(R.id.mocha_recent_searches_header));
    }
}

/*
 * Holds the views of a product row in search results, namely an icon, a title, a subtitle and the
 * ConstraintLayout root. inflate produces them from the matching layout.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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

    /** Inflates layout mocha_view_holder_search_product. */
    public static MochaViewHolderSearchProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so its own root comes back; it is added to the parent by
        // hand only when attachToParent is true, and in that case the parent must not be null.
        View root = inflater.inflate(com.jalbedor.keyboard.R.layout.mocha_view_holder_search_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The arguments follow constructor order (icon, subtitle, title, root), and an id missing
        // from the layout leaves that field null.
        return new MochaViewHolderSearchProductBinding(
                (ImageView) root.findViewById(com.jalbedor.keyboard.R.id.mocha_search_product_icon),
                (TextView) root.findViewById(com.jalbedor.keyboard.R.id.mocha_search_product_subtitle),
                (TextView) root.findViewById(com.jalbedor.keyboard.R.id.mocha_search_product_title),
                (ConstraintLayout) root);
    }
}

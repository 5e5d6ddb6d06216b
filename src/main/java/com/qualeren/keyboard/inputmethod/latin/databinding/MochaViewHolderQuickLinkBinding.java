/*
 * Binds one quick-link row: a LinearLayout root holding an image and a title text. inflate builds
 * the row from its layout and hands it to bind, which finds both children by id; the fields title
 * and textViewTitle end up as the same TextView.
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
 * Binding of layout mocha_view_holder_quick_link (one quick link: thumbnail and title). The title is
 * read under two names: title (the view holder) and textViewTitle (the adapter).
 */
public final class MochaViewHolderQuickLinkBinding {
    public final LinearLayout root;
    public final ImageView imageView;
    public final TextView title;
    public final TextView textViewTitle;

    public MochaViewHolderQuickLinkBinding(LinearLayout root, ImageView imageView, TextView title) {
        this.root = root;
        this.imageView = imageView;
        this.title = title;
        // The same object as title, so text set through either name changes the one view.
        this.textViewTitle = title;
    }

    public static MochaViewHolderQuickLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; the row joins it only through addView
        // below, and only when attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.mocha_view_holder_quick_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MochaViewHolderQuickLinkBinding bind(View root) {
        // The root must be a LinearLayout or this cast throws; an id not found leaves its field
        // null instead of throwing.
        return new MochaViewHolderQuickLinkBinding((LinearLayout) root,
                (ImageView) root.findViewById(R.id.mocha_quick_link_image),
                (TextView) root.findViewById(R.id.mocha_quick_link_title));
    }
}

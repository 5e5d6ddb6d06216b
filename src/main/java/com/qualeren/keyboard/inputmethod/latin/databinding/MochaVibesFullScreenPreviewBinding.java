/*
 * Holds the full-screen preview layout, a FrameLayout root and the image inside it, both created
 * by inflate.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MochaVibesFullScreenPreviewBinding {
    public final FrameLayout root;
    public final ImageView previewImage;
    public MochaVibesFullScreenPreviewBinding(FrameLayout root, ImageView previewImage) {
        this.root = root;
        this.previewImage = previewImage;
    }

    /** Inflates layout mocha_vibes_full_screen_preview (added to parent when attachToParent). */
    public static MochaVibesFullScreenPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent; the root is then added by hand, which needs a non-null parent in that case.
        View root = inflater.inflate(com.jalbedor.keyboard.R.layout.mocha_vibes_full_screen_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById gives null when the id is absent, and that value is stored as it is.
        return new MochaVibesFullScreenPreviewBinding((FrameLayout) root,
                (ImageView) root.findViewById(com.jalbedor.keyboard.R.id.previewImage));
    }
}

package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Holds the root frame and its preview image exactly as given, with no lookup or null check.
 */
public final class MochaVibesFullScreenPreviewBinding {
    public final FrameLayout root;
    public final ImageView previewImage;
    public MochaVibesFullScreenPreviewBinding(FrameLayout root, ImageView previewImage) {
        this.root = root;
        this.previewImage = previewImage;
    }
}

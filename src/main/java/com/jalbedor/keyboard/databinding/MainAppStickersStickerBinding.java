/*
 * Wraps a sticker cell's root view and its PlaceholderImageView. inflate builds the view from
 * main_app_stickers_sticker and hands it to bind, which looks up the sticker view and fails at
 * once when it is missing.
 */
package com.jalbedor.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbedor.keyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

/** View binding of main_app_stickers_sticker: one sticker's picture. */
public final class MainAppStickersStickerBinding {
  @NonNull
  public final View root;

  @NonNull
  public final PlaceholderImageView sticker;

  private MainAppStickersStickerBinding(@NonNull View root, @NonNull PlaceholderImageView sticker) {
    this.root = root;
    this.sticker = sticker;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MainAppStickersStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent's layout params still apply but the root is
    // only returned; it is added by hand below. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.main_app_stickers_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAppStickersStickerBinding bind(@NonNull View root) {
    PlaceholderImageView sticker = root.findViewById(R.id.sticker);
    if (sticker == null) {
      throw new NullPointerException("Missing required view with ID: sticker");
    }
    return new MainAppStickersStickerBinding(root, sticker);
  }
}

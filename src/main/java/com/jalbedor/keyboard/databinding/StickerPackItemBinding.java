/*
 * Wraps a pack row's root with its name TextView and its stickers LinearLayout, and keeps the
 * bound StickerPack. inflate and bind create the wrapper; setPack then stores the pack and copies
 * its name into the TextView at once, with no deferred binding pass.
 */
package com.jalbedor.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbedor.keyboard.R;

import app.stickers2.StickerPack;

/**
 * Binding of main_app_stickers_main_list_item: one installed pack's name and its row of sticker
 * previews. Its variable, pack, shows the pack's name.
 */
public final class StickerPackItemBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout stickers;

  /**
   * Starts as null. Only setPack changes it, and getPack returns whatever was set last.
   */
  @Nullable
  private StickerPack pack;

  private StickerPackItemBinding(@NonNull View root, @NonNull TextView name, @NonNull LinearLayout stickers) {
    this.root = root;
    this.name = name;
    this.stickers = stickers;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @Nullable
  public StickerPack getPack() {
    return pack;
  }

  public void setPack(@Nullable StickerPack pack) {
    this.pack = pack;
    // A null pack clears the name text, so the row keeps no earlier pack's name.
    name.setText(pack == null ? null : pack.getName());
  }

  @NonNull
  public static StickerPackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_app_stickers_main_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerPackItemBinding bind(@NonNull View root) {
    TextView name = root.findViewById(R.id.name);
    LinearLayout stickers = root.findViewById(R.id.stickers);
    if (name == null || stickers == null) {
      // The message names name when that view is missing, and stickers otherwise.
      throw new NullPointerException("Missing required view with ID: " + (name == null ? "name" : "stickers"));
    }
    return new StickerPackItemBinding(root, name, stickers);
  }
}

/*
 * Wraps a sticker pack screen's root with its title TextView and its sticker RecyclerView. inflate
 * builds the layout without attaching it, adds it to parent only when asked, and hands it to bind,
 * which resolves both child views.
 */
package com.jalbedor.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbedor.keyboard.R;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of main_app_stickers_stickerpack_screen: a sticker pack's title and sticker grid. */
public final class MainAppStickersStickerpackScreenBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  private MainAppStickersStickerpackScreenBinding(@NonNull View root, @NonNull TextView title, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.title = title;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MainAppStickersStickerpackScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params without adding it.
    View root = inflater.inflate(R.layout.main_app_stickers_stickerpack_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAppStickersStickerpackScreenBinding bind(@NonNull View root) {
    TextView title = root.findViewById(R.id.title);
    // Each view is checked on its own, so the exception names the first missing id, title before
    // recyclerView; a root that lacks both reports only title.
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: title");
    }
    RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: recyclerView");
    }
    return new MainAppStickersStickerpackScreenBinding(root, title, recyclerView);
  }
}

/*
 * Wraps the stickers list screen's root with its packs RecyclerView and its loading ProgressBar.
 * inflate here takes no parent, so the root is built without any container's layout params, and
 * bind then resolves both children.
 */
package com.jalbedor.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbedor.keyboard.R;

/** View binding of main_stickers_list: the installed packs list and its loading spinner. */
public final class MainStickersListBinding {
  @NonNull
  public final View root;

  @NonNull
  public final RecyclerView packs;

  @NonNull
  public final ProgressBar loading;

  private MainStickersListBinding(@NonNull View root, @NonNull RecyclerView packs, @NonNull ProgressBar loading) {
    this.root = root;
    this.packs = packs;
    this.loading = loading;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MainStickersListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.main_stickers_list, null, false));
  }

  @NonNull
  public static MainStickersListBinding bind(@NonNull View root) {
    RecyclerView packs = root.findViewById(R.id.packs);
    ProgressBar loading = root.findViewById(R.id.loading);
    if (packs == null || loading == null) {
      // Both ids are looked up before the check. The message names packs when it is missing, and
      // loading otherwise, so a root that lacks both reports packs.
      throw new NullPointerException("Missing required view with ID: " + (packs == null ? "packs" : "loading"));
    }
    return new MainStickersListBinding(root, packs, loading);
  }
}

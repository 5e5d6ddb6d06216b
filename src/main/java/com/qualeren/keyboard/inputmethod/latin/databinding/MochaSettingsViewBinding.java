package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;

/**
 * Plain holder for the settings screen's divider and list. It has no lookups of its own.
 */
public final class MochaSettingsViewBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ExpandableRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  public MochaSettingsViewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ExpandableRecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }
}

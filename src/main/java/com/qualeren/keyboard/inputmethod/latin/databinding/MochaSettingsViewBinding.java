/*
 * Holds the settings screen's root, divider, drag bar and expandable list, and inflates that
 * layout in one step. The public constructor aliases dragBar to divider and settingsRecyclerView
 * to recyclerView. The private constructor that inflate uses takes a separate drag bar view.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;
import com.jalbedor.keyboard.R;

public final class MochaSettingsViewBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ExpandableRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  /** The handle at the screen's top (the divider's place when built without one). */
  @NonNull
  public final View dragBar;

  /** The list, under the name the settings view reads it by. */
  @NonNull
  public final ExpandableRecyclerView settingsRecyclerView;

  public MochaSettingsViewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ExpandableRecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.dragBar = divider;
    this.settingsRecyclerView = recyclerView;
  }

  private MochaSettingsViewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View dragBar, @NonNull ExpandableRecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.dragBar = dragBar;
    // In both constructors, settingsRecyclerView and recyclerView refer to the same list.
    this.settingsRecyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates layout/mocha_settings_view; every view is required. */
  @NonNull
  public static MochaSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from XML are not applied, so the caller
    // supplies params when it adds the view.
    View root = inflater.inflate(R.layout.mocha_settings_view, null, false);
    View divider = KeyboardThemeUtils.findChildViewById(root, R.id.divider);
    View dragBar = KeyboardThemeUtils.findChildViewById(root, R.id.dragBar);
    ExpandableRecyclerView list =
        (ExpandableRecyclerView) KeyboardThemeUtils.findChildViewById(root, R.id.settingsRecyclerView);
    // All three lookups run before this check, so the message cannot name which view is missing.
    if (divider == null || dragBar == null || list == null) {
      throw new NullPointerException("Missing required view in mocha_settings_view");
    }
    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new MochaSettingsViewBinding((ConstraintLayout) root, divider, dragBar, list);
  }
}

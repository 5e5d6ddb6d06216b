/*
 * Holds the views of the settings picker dialogue as fixed references: the root, the dialogue
 * container, its foreground, the title, the list picker and the two text buttons. Nothing here
 * inflates or looks up views; the caller passes every view to the constructor, which sets each
 * field once.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.keyboard.picker.MochaListPicker;

/** Holds the settings' picker dialogue (layout/mocha_settings_picker_item_dialogue). */
public final class MochaSettingsPickerItemDialogueBinding {
  /**
   * Private, unlike the other views; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogue;

  @NonNull
  public final ConstraintLayout foreground;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final MochaListPicker picker;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView title;

  public MochaSettingsPickerItemDialogueBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogue, @NonNull ConstraintLayout foreground,
      @NonNull TextView negativeButton, @NonNull MochaListPicker picker,
      @NonNull TextView positiveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.dialogue = dialogue;
    this.foreground = foreground;
    this.negativeButton = negativeButton;
    this.picker = picker;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

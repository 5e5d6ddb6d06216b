package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain holder for two buttons, with no lock or dirty state. Its fields are fixed at construction.
 */
public final class MochaActivationCollectDataFragmentBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  public MochaActivationCollectDataFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firstButton, @NonNull Button secondButton) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

}

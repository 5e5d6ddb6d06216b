/*
 * Wraps the collect-data screen's root and its two buttons without the data binding runtime. bind
 * looks up both buttons under an existing view and fails fast when either one is absent.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalbedor.keyboard.R;

public final class MochaActivationCollectDataFragmentBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  public MochaActivationCollectDataFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firstButton, @NonNull Button secondButton) {
    this.root = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  /** Binds a view inflated from mocha_activation_collect_data_fragment; fails if a button is absent. */
  @NonNull
  public static MochaActivationCollectDataFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so the exception names the first missing button; if
    // firstButton is found but secondButton is not, id is R.id.secondButton.
    int id = R.id.firstButton;
    Button firstButton = rootView.findViewById(id);
    if (firstButton != null) {
      id = R.id.secondButton;
      Button secondButton = rootView.findViewById(id);
      if (secondButton != null) {
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new MochaActivationCollectDataFragmentBinding((ConstraintLayout) rootView, firstButton,
            secondButton);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

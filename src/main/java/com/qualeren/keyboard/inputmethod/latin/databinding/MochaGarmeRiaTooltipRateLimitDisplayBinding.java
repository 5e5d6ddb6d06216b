package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the rate limit overlay. MochaGarmeRiaViewBinding.inflate builds this after checking
 * that both children exist.
 */
public final class MochaGarmeRiaTooltipRateLimitDisplayBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView icon;

  public final TextView warningText;

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public MochaGarmeRiaTooltipRateLimitDisplayBinding(ConstraintLayout rootLayout,
      ImageView icon, TextView warningText) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.warningText = warningText;
  }
}

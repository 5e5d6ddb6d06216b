package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * Views of one chat entry (layout mocha_jalbedor_text_item_view): the bubble with its text, the
 * robot and user marks, the loading mark, the copy overlay and the action buttons. There is only a
 * constructor; ChatAdapter.inflateBinding looks the views up. The tooltip's holder reads some of
 * them under its own names (content, actionRetry, tintedIcon, tooltipIcon).
 */
public final class MochaGarmeRiaItemViewBinding {
  public final ConstraintLayout rootLayout;

  public final TextView actionCopy;

  public final TextView actionPaste;

  public final TextView actionRecompose;

  public final Group actions;

  public final View actionsGuideline;

  public final TextView copyOverlay;

  public final ImageView loading;

  public final ImageView robotIcon;

  public final ImageView robotIndicator;

  public final TextView text;

  public final FrameLayout textBackground;

  public final ImageView userIndicator;

  public MochaGarmeRiaItemViewBinding(ConstraintLayout rootLayout, TextView actionCopy,
      TextView actionPaste, TextView actionRecompose, Group actions, View actionsGuideline,
      TextView copyOverlay, ImageView loading, ImageView robotIcon, ImageView robotIndicator,
      TextView text, FrameLayout textBackground, ImageView userIndicator) {
    this.rootLayout = rootLayout;
    this.actionCopy = actionCopy;
    this.actionPaste = actionPaste;
    this.actionRecompose = actionRecompose;
    this.actions = actions;
    this.actionsGuideline = actionsGuideline;
    this.copyOverlay = copyOverlay;
    this.loading = loading;
    this.robotIcon = robotIcon;
    this.robotIndicator = robotIndicator;
    this.text = text;
    this.textBackground = textBackground;
    this.userIndicator = userIndicator;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /** The bubble the tooltip's actions line up under. */
  public FrameLayout getContent() {
    return textBackground;
  }

  /** The tooltip's retry button: the recompose action. */
  public TextView getActionRetry() {
    return actionRecompose;
  }

  /** The bubble's pointer, which the tooltip tints. */
  public ImageView getTintedIcon() {
    return robotIndicator;
  }

  /** The icon beside the bubble, which the tooltip shows as its own icon. */
  public ImageView getTooltipIcon() {
    return robotIcon;
  }
}

package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Views of a topic's start in the chat (layout mocha_jalbedor_text_topic_view): the divider and
 * the label. There is only a constructor; ChatAdapter looks the views up.
 */
public final class MochaGarmeRiaTopicViewBinding {
  public final FrameLayout rootLayout;

  public final View garmeRiaDivider;

  public final TextView garmeRiaTopicLabel;

  public MochaGarmeRiaTopicViewBinding(FrameLayout rootLayout, View garmeRiaDivider,
      TextView garmeRiaTopicLabel) {
    this.rootLayout = rootLayout;
    this.garmeRiaDivider = garmeRiaDivider;
    this.garmeRiaTopicLabel = garmeRiaTopicLabel;
  }
}

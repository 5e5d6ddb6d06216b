/*
 * Binds the tooltip toolbar: the close button, the no-connection icon and message, and the icon
 * and text of the rephrase, spellcheck and translate actions. inflate builds the layout and hands
 * its root to bind. bind finds each child under that root in a fixed order and stops at the first
 * one missing, throwing a NullPointerException that carries its resource name. The resulting
 * object holds only the nine child views and keeps no reference to the root.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;
import com.jalbedor.keyboard.R;
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView;

public final class MochaGarmeRiaTooltipToolbarBinding {
  public final ImageView closeButton;

  public final ImageView noConnectionIcon;

  public final TextView noConnectionMessage;

  public final ImageView rephraseIcon;

  public final TextView rephraseText;

  public final ImageView spellcheckIcon;

  public final TextView spellcheckText;

  public final ImageView translateIcon;

  public final TextView translateText;

  public MochaGarmeRiaTooltipToolbarBinding(ImageView closeButton,
      ImageView noConnectionIcon, TextView noConnectionMessage,
      ImageView rephraseIcon, TextView rephraseText,
      ImageView spellcheckIcon, TextView spellcheckText,
      ImageView translateIcon, TextView translateText) {
    this.closeButton = closeButton;
    this.noConnectionIcon = noConnectionIcon;
    this.noConnectionMessage = noConnectionMessage;
    this.rephraseIcon = rephraseIcon;
    this.rephraseText = rephraseText;
    this.spellcheckIcon = spellcheckIcon;
    this.spellcheckText = spellcheckText;
    this.translateIcon = translateIcon;
    this.translateText = translateText;
  }

  /** Inflates the tooltip toolbar into [parent] (added to it when [attachToParent]) and binds it. */
  public static MochaGarmeRiaTooltipToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Inflating
    // without attaching and adding the view afterwards means bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.mocha_jalbedor_text_tooltip_toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MochaGarmeRiaTooltipToolbarBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id on the absent view. For
    // example, if both the close button and the translate text are missing, the message names
    // close_button, because the lookups stop at the first gap.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = (ImageView) KeyboardThemeUtils.findView(rootView, R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.no_connection_icon;
      ImageView noConnectionIcon = (ImageView) KeyboardThemeUtils.findView(rootView, R.id.no_connection_icon);
      if (noConnectionIcon == null) {
        break missingId;
      }

      id = R.id.no_connection_message;
      TextView noConnectionMessage = (TextView) KeyboardThemeUtils.findView(rootView, R.id.no_connection_message);
      if (noConnectionMessage == null) {
        break missingId;
      }

      id = R.id.rephrase_icon;
      ImageView rephraseIcon = (ImageView) KeyboardThemeUtils.findView(rootView, R.id.rephrase_icon);
      if (rephraseIcon == null) {
        break missingId;
      }

      id = R.id.rephrase_text;
      TextView rephraseText = (TextView) KeyboardThemeUtils.findView(rootView, R.id.rephrase_text);
      if (rephraseText == null) {
        break missingId;
      }

      id = R.id.spellcheck_icon;
      ImageView spellcheckIcon = (ImageView) KeyboardThemeUtils.findView(rootView, R.id.spellcheck_icon);
      if (spellcheckIcon == null) {
        break missingId;
      }

      id = R.id.spellcheck_text;
      TextView spellcheckText = (TextView) KeyboardThemeUtils.findView(rootView, R.id.spellcheck_text);
      if (spellcheckText == null) {
        break missingId;
      }

      // The root must be the toolbar view
      GarmeRiaTooltipToolbarView toolbarView = (GarmeRiaTooltipToolbarView) rootView;

      // The root cast above runs before these two lookups. A root that is not the toolbar view
      // therefore fails with ClassCastException only when the first seven children were all found.
      id = R.id.translate_icon;
      ImageView translateIcon = (ImageView) KeyboardThemeUtils.findView(rootView, R.id.translate_icon);
      if (translateIcon == null) {
        break missingId;
      }

      id = R.id.translate_text;
      TextView translateText = (TextView) KeyboardThemeUtils.findView(rootView, R.id.translate_text);
      if (translateText == null) {
        break missingId;
      }

      return new MochaGarmeRiaTooltipToolbarBinding(closeButton,
          noConnectionIcon, noConnectionMessage, rephraseIcon, rephraseText, spellcheckIcon,
          spellcheckText, translateIcon, translateText);
    }
    // getResourceName turns the numeric id into its full resource name, so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

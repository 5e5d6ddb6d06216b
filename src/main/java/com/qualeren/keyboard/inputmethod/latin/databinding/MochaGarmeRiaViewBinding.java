/*
 * Inflates the text assistant view and binds its children: the top and bottom error views, the
 * character counter, the clear control, the drag bar, the input group with its field and
 * background, the chat history list and the rate limit overlay. inflate finds each child under the
 * root in order and leaves the id of the first missing one for a single NullPointerException at
 * the end. The overlay's two children are checked inline and wrapped in their own binding before
 * the top error views are looked up. The getters return the same objects as the matching public
 * fields.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;
import com.jalbedor.keyboard.R;
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView;

public final class MochaGarmeRiaViewBinding {
  public final ConstraintLayout rootLayout;

  public final FrameLayout bottomError;

  public final TextView bottomErrorText;

  public final TextView charCounter;

  public final TextView clearChat;

  public final View dragBar;

  public final Group inputGroup;

  public final View inputBackground;

  public final EditText inputField;

  public final GarmeRiaChatView chatList;

  /**
   * Built during inflate from the rate limit overlay view, so its root is that overlay, not
   * rootLayout.
   */
  public final MochaGarmeRiaTooltipRateLimitDisplayBinding rateLimitBinding;

  public final Group topErrorGroup;

  public final View topErrorDivider;

  public final TextView topErrorText;

  public MochaGarmeRiaViewBinding(ConstraintLayout rootLayout,
      FrameLayout bottomError, TextView bottomErrorText,
      TextView charCounter, TextView clearChat, View dragBar,
      Group inputGroup, View inputBackground, EditText inputField,
      GarmeRiaChatView chatList,
      MochaGarmeRiaTooltipRateLimitDisplayBinding rateLimitBinding,
      Group topErrorGroup, View topErrorDivider, TextView topErrorText) {
    this.rootLayout = rootLayout;
    this.bottomError = bottomError;
    this.bottomErrorText = bottomErrorText;
    this.charCounter = charCounter;
    this.clearChat = clearChat;
    this.dragBar = dragBar;
    this.inputGroup = inputGroup;
    this.inputBackground = inputBackground;
    this.inputField = inputField;
    this.chatList = chatList;
    this.rateLimitBinding = rateLimitBinding;
    this.topErrorGroup = topErrorGroup;
    this.topErrorDivider = topErrorDivider;
    this.topErrorText = topErrorText;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /** The history list, under the name the screens read it by. */
  public GarmeRiaChatView getList() {
    return chatList;
  }

  /** The top error bar (its text and divider). */
  public Group getTopError() {
    return topErrorGroup;
  }

  /** The input field with its background. */
  public Group getInput() {
    return inputGroup;
  }

  public static MochaGarmeRiaViewBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no layout params from a container and is not
    // attached; the caller adds it where needed.
    View rootView = inflater.inflate(R.layout.mocha_jalbedor_text_view, null, false);
    int id;
    missingId: {
      id = R.id.bottom_error;
      FrameLayout bottomError = (FrameLayout) KeyboardThemeUtils.findView(rootView, R.id.bottom_error);
      if (bottomError == null) {
        break missingId;
      }

      id = R.id.bottom_error_text;
      TextView bottomErrorText = (TextView) KeyboardThemeUtils.findView(rootView, R.id.bottom_error_text);
      if (bottomErrorText == null) {
        break missingId;
      }

      id = R.id.char_counter;
      TextView charCounter = (TextView) KeyboardThemeUtils.findView(rootView, R.id.char_counter);
      if (charCounter == null) {
        break missingId;
      }

      // The barrier must exist, and its absence ends the lookup like any other missing view, but
      // the binding keeps no field for it.
      id = R.id.chat_list_bottom;
      Barrier chatListBottom = (Barrier) KeyboardThemeUtils.findView(rootView, R.id.chat_list_bottom);
      if (chatListBottom == null) {
        break missingId;
      }

      id = R.id.clear_chat;
      TextView clearChat = (TextView) KeyboardThemeUtils.findView(rootView, R.id.clear_chat);
      if (clearChat == null) {
        break missingId;
      }

      id = R.id.drag_bar;
      View dragBar = KeyboardThemeUtils.findView(rootView, R.id.drag_bar);
      if (dragBar == null) {
        break missingId;
      }

      id = R.id.input;
      Group input = (Group) KeyboardThemeUtils.findView(rootView, R.id.input);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_background;
      View inputBackground = KeyboardThemeUtils.findView(rootView, R.id.input_background);
      if (inputBackground == null) {
        break missingId;
      }

      id = R.id.input_field;
      EditText inputField = (EditText) KeyboardThemeUtils.findView(rootView, R.id.input_field);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.list;
      GarmeRiaChatView list = (GarmeRiaChatView) KeyboardThemeUtils.findView(rootView, R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.rate_limit_overlay;
      View rateLimitOverlay = KeyboardThemeUtils.findView(rootView, R.id.rate_limit_overlay);
      if (rateLimitOverlay == null) {
        break missingId;
      }

      // Views missing inside the rate limit overlay are reported against the overlay
      int overlayId = com.appsflyer.R.id.icon;
      // If the icon is absent, warningText stays null and overlayId still holds the icon id, so
      // the check below reports the icon. The warning text is looked up, and reported if absent,
      // only when the icon was found.
      ImageView icon = (ImageView) KeyboardThemeUtils.findView(rateLimitOverlay, com.appsflyer.R.id.icon);
      TextView warningText = null;
      if (icon != null) {
        overlayId = R.id.warning_text;
        warningText = (TextView) KeyboardThemeUtils.findView(rateLimitOverlay, R.id.warning_text);
      }
      if (warningText == null) {
        // Unlike the other lookups, this throws at once instead of breaking out, because id still
        // holds rate_limit_overlay, which was found.
        String missingOverlayId = rateLimitOverlay.getResources().getResourceName(overlayId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingOverlayId));
      }
      // The overlay is cast to ConstraintLayout, so an overlay of another type throws
      // ClassCastException here even when both of its children exist.
      MochaGarmeRiaTooltipRateLimitDisplayBinding rateLimitBinding = new MochaGarmeRiaTooltipRateLimitDisplayBinding(
          (ConstraintLayout) rateLimitOverlay, icon, warningText);

      // These three lookups run only after the overlay succeeded, so an overlay problem is
      // reported before a missing top error view.
      id = R.id.top_error;
      Group topError = (Group) KeyboardThemeUtils.findView(rootView, R.id.top_error);
      if (topError == null) {
        break missingId;
      }

      id = R.id.top_error_divider;
      View topErrorDivider = KeyboardThemeUtils.findView(rootView, R.id.top_error_divider);
      if (topErrorDivider == null) {
        break missingId;
      }

      id = R.id.top_error_text;
      TextView topErrorText = (TextView) KeyboardThemeUtils.findView(rootView, R.id.top_error_text);
      if (topErrorText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout whose root has another type fails
      // only after every child was found.
      return new MochaGarmeRiaViewBinding((ConstraintLayout) rootView, bottomError, bottomErrorText,
          charCounter, clearChat, dragBar, input, inputBackground, inputField, list,
          rateLimitBinding, topError, topErrorDivider, topErrorText);
    }
    // Reached only through a break; id then names the first missing child, in the order the
    // lookups above run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

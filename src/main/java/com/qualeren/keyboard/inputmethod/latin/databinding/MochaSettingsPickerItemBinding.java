/*
 * Binds an already inflated settings row showing a title and its picked value, checking that both
 * text views exist.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;
import com.jalbedor.keyboard.R;

/** Holds one settings row with a picked value (layout/mocha_settings_picker_item). */
public final class MochaSettingsPickerItemBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  public MochaSettingsPickerItemBinding(@NonNull View root, @NonNull TextView title,
      @NonNull TextView value) {
    this.root = root;
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static MochaSettingsPickerItemBinding bind(@NonNull View root) {
    // id tracks the lookup in progress, so the exception names title if it is missing, otherwise
    // value.
    int id = R.id.title;
    TextView title = (TextView) KeyboardThemeUtils.findChildViewById(root, id);
    if (title != null) {
      id = R.id.value;
      TextView value = (TextView) KeyboardThemeUtils.findChildViewById(root, id);
      if (value != null) {
        return new MochaSettingsPickerItemBinding(root, title, value);
      }
    }
    // Reached when either lookup returns null; the message carries that view's resource name.
    throw new NullPointerException("Missing required view with ID: "
        .concat(root.getResources().getResourceName(id)));
  }
}

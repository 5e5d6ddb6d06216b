/*
 * Binds an already inflated settings row that pairs a title with an editable field, checking that
 * both views exist; this class has no inflate method.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;
import com.jalbedor.keyboard.R;

/** Holds one settings row with a text field (layout/mocha_settings_item_input). */
public final class MochaSettingsItemInputBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText inputField;

  public MochaSettingsItemInputBinding(@NonNull View root, @NonNull TextView title,
      @NonNull EditText inputField) {
    this.root = root;
    this.title = title;
    this.inputField = inputField;
  }

  @NonNull
  public static MochaSettingsItemInputBinding bind(@NonNull View root) {
    // id always holds the view being looked up, so the exception below names the first missing
    // one: title if it is absent, otherwise inputField.
    int id = R.id.title;
    TextView title = (TextView) KeyboardThemeUtils.findChildViewById(root, id);
    if (title != null) {
      id = R.id.inputField;
      // The cast throws ClassCastException if this view is not an EditText.
      EditText inputField = (EditText) KeyboardThemeUtils.findChildViewById(root, id);
      if (inputField != null) {
        return new MochaSettingsItemInputBinding(root, title, inputField);
      }
    }
    // Reached when either lookup returns null.
    throw new NullPointerException("Missing required view with ID: "
        .concat(root.getResources().getResourceName(id)));
  }
}

/*
 * Inflates a settings header row and requires its title view, throwing rather than returning a
 * binding whose title is null.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;
import com.jalbedor.keyboard.R;

/** Holds one settings header row (layout/mocha_settings_item_header). */
public final class MochaSettingsItemHeaderBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView title;

  public MochaSettingsItemHeaderBinding(@NonNull View root, @NonNull TextView title) {
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static MochaSettingsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mocha_settings_item_header, parent, false);
    // The parent is optional: with no parent, or with attachToParent false, the row stays detached
    // for the caller to add.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    TextView title = (TextView) KeyboardThemeUtils.findChildViewById(root, R.id.title);
    // The NullPointerException message names the missing view through getResourceName.
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.title)));
    }
    return new MochaSettingsItemHeaderBinding(root, title);
  }
}

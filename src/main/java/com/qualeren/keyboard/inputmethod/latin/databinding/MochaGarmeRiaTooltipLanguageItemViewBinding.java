/*
 * Binds one language row of a tooltip. bind looks up the name text and the radio button under the
 * given root, and the constructor keeps both with the root. The first child not found stops the
 * lookup with a NullPointerException.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;
import com.jalbedor.keyboard.R;

public final class MochaGarmeRiaTooltipLanguageItemViewBinding {
  public final LinearLayout rootLayout;

  public final TextView languageName;

  public final RadioButton radioButton;

  public MochaGarmeRiaTooltipLanguageItemViewBinding(LinearLayout rootLayout,
      TextView languageName, RadioButton radioButton) {
    this.rootLayout = rootLayout;
    this.languageName = languageName;
    this.radioButton = radioButton;
  }

  public static MochaGarmeRiaTooltipLanguageItemViewBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this block it holds the id of the
    // first view not found. When the name is missing, the radio button is never looked up.
    missingId: {
      id = R.id.language_name;
      TextView languageName = (TextView) KeyboardThemeUtils.findView(rootView, R.id.language_name);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = (RadioButton) KeyboardThemeUtils.findView(rootView, R.id.radio_button);
      if (radioButton == null) {
        break missingId;
      }

      return new MochaGarmeRiaTooltipLanguageItemViewBinding((LinearLayout) rootView, languageName,
          radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

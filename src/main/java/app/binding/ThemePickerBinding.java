/*
 * Abstract binding for the keyboard's theme picker overlay. It holds the close button, the title
 * and the switch, and also the image and button inside a container on a full-size FrameLayout
 * root. The static inflate inflates mocha_themes_button_picker itself and optionally attaches it.
 * It then builds ThemePickerBindingImpl directly instead of going through DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThemePickerBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final TextView discreteKeysText;

  public final ConstraintLayout pickerContainer;

  public final FrameLayout root;

  public final Button themePickerButton;

  public final ImageView themePickerImage;

  public final SwitchCompat themePickerSwitch;

  public final TextView title;

  public ThemePickerBinding(Object _bindingComponent, View _root, ImageView closeButton,
      TextView discreteKeysText, ConstraintLayout pickerContainer, FrameLayout root,
      Button themePickerButton, ImageView themePickerImage, SwitchCompat themePickerSwitch,
      TextView title) {
    super(0, _root, _bindingComponent);
    this.closeButton = closeButton;
    this.discreteKeysText = discreteKeysText;
    this.pickerContainer = pickerContainer;
    this.root = root;
    this.themePickerButton = themePickerButton;
    this.themePickerImage = themePickerImage;
    this.themePickerSwitch = themePickerSwitch;
    this.title = title;
  }

  public static final int layoutId = 0;

  /** The full-size root behind the picker: a tap on it dismisses the picker. */
  public FrameLayout getOverlay() {
    return root;
  }

  /** Inflates the keyboard's theme picker (layout mocha_themes_button_picker). */
  public static ThemePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent so its layout params resolve, but it is not attached
    // yet.
    View view = inflater.inflate(com.jalbedor.keyboard.R.layout.mocha_themes_button_picker, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // here.
      parent.addView(view);
    }
    // A null binding component is passed, so no custom binding adapters are supplied.
    return new ThemePickerBindingImpl(null, view);
  }
}

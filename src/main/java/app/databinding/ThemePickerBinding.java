/*
 * Declares the binding for the theme picker layout. Its final fields hold the picker's views and
 * are set once from views the subclass locates; a static inflate builds the layout, optionally
 * into a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ThemePickerBinding extends ViewDataBinding {
  public static final int layoutIndex = 0;

  public final View backgroundView;
  public final TextView discreteKeysText;
  public final View overlayView;
  public final ConstraintLayout rootLayout;
  public final Button themePickerButton;
  public final ImageView themePickerImage;
  public final SwitchCompat themePickerSwitch;
  public final View topHorizontalLine;

  public ThemePickerBinding(Object obj, View rootView, View background, TextView discreteKeysText, View overlayView, ConstraintLayout rootLayout, Button themePickerButton, ImageView themePickerImage, SwitchCompat themePickerSwitch, View topHorizontalLine) {
    // The constructor's parameters run in a different order from the field declarations, so the
    // subclass must pass each view in its parameter's position.
    super(0, rootView, obj);
    // The parameter named background is stored in backgroundView.
    this.backgroundView = background;
    this.discreteKeysText = discreteKeysText;
    this.overlayView = overlayView;
    this.rootLayout = rootLayout;
    this.themePickerButton = themePickerButton;
    this.themePickerImage = themePickerImage;
    this.themePickerSwitch = themePickerSwitch;
    this.topHorizontalLine = topHorizontalLine;
  }

  /** Inflates the main app's theme picker (layout main_app_themes_picker). */
  public static ThemePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params and the caller must add
    // getRoot() itself.
    return DataBindingUtil.inflate(inflater, com.jalbedor.keyboard.R.layout.main_app_themes_picker, parent, attachToParent);
  }
}

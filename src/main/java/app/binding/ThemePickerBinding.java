package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the theme picker layout. It holds fixed view references with no bound
 * variables.
 */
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
    // Zero observed fields; the subclass's l() always returns false.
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
}

/*
 * Declares the typed handle for the switch-keyboard screen, exposing the switch button, a text
 * view and the title, and inflates that layout into a concrete Impl binding.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MochaActivationSwitchKeyboardFragmentBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ConstraintLayout switchButton;

  @NonNull
  public final TextView switchKeyboardText;

  @NonNull
  public final TextView title;

  public MochaActivationSwitchKeyboardFragmentBinding(Object _bindingComponent, View _root,
      ConstraintLayout switchButton, TextView switchKeyboardText,
      TextView title) {
    super(0, _root, _bindingComponent);
    this.switchButton = switchButton;
    this.switchKeyboardText = switchKeyboardText;
    this.title = title;
  }

  /** Inflates mocha_activation_switch_keyboard_fragment (attached to root only when attachToRoot) and binds it. */
  @NonNull
  public static MochaActivationSwitchKeyboardFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Root provides layout params only; attaching happens in the next step and needs a non-null
    // root when attachToRoot is true.
    View view = inflater.inflate(com.jalbedor.keyboard.R.layout.mocha_activation_switch_keyboard_fragment, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // The Impl constructor throws if any mapped view has an unexpected type.
    return new MochaActivationSwitchKeyboardFragmentBindingImpl(null, view);
  }
}

/*
 * Declares the typed handle for the success screen, exposing only its finish button, and inflates
 * that layout into a concrete Impl binding.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MochaActivationSuccessFragmentBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final Button finishButton;

  public MochaActivationSuccessFragmentBinding(Object _bindingComponent, View _root,
      Button finishButton) {
    super(0, _root, _bindingComponent);
    this.finishButton = finishButton;
  }

  /** Inflates mocha_activation_success_fragment (attached to root only when attachToRoot) and binds it. */
  @NonNull
  public static MochaActivationSuccessFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Root supplies layout params without attaching, and the separate addView under attachToRoot
    // requires root to be non-null.
    View view = inflater.inflate(com.jalbedor.keyboard.R.layout.mocha_activation_success_fragment, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // No binding component is supplied.
    return new MochaActivationSuccessFragmentBindingImpl(null, view);
  }
}

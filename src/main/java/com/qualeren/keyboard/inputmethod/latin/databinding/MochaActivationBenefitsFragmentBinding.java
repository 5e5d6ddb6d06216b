/*
 * Declares the typed handle for the benefits screen, holding its button, image pager and slide
 * indicator. Its inflate factory builds the concrete Impl binding over a freshly inflated layout.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.framework.activation.internal.benefits.SliderIndicatorView;
import com.qualeren.keyboard.utils.infiniteViewPager.InfiniteViewPager;

public abstract class MochaActivationBenefitsFragmentBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final Button button;

  @NonNull
  public final InfiniteViewPager imagePager;

  @NonNull
  public final SliderIndicatorView slidesIndicator;

  public MochaActivationBenefitsFragmentBinding(Object _bindingComponent, View _root,
      Button button, InfiniteViewPager imagePager,
      SliderIndicatorView slidesIndicator) {
    super(0, _root, _bindingComponent);
    this.button = button;
    this.imagePager = imagePager;
    this.slidesIndicator = slidesIndicator;
  }

  /** Inflates mocha_activation_benefits_fragment (attached to root only when attachToRoot) and binds it. */
  @NonNull
  public static MochaActivationBenefitsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Passing root without attaching lets the inflater build layout params from it; because
    // addView is called on root below, attachToRoot true needs a non-null root.
    View view = inflater.inflate(com.jalbedor.keyboard.R.layout.mocha_activation_benefits_fragment, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // No custom binding component is supplied.
    return new MochaActivationBenefitsFragmentBindingImpl(null, view);
  }
}

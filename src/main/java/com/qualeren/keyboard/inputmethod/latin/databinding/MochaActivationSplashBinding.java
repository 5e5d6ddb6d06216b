/*
 * Declares the typed handle for the splash screen, exposing its root frame, button, button
 * wrapper, logo and privacy-policy text. Its inflate factory builds the layout into a concrete
 * Impl binding.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MochaActivationSplashBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout buttonWrapper;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView privacyPolicy;

  public MochaActivationSplashBinding(Object _bindingComponent, View _root,
      FrameLayout rootLayout, Button button, LinearLayout buttonWrapper, ImageView logo,
      TextView privacyPolicy) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
    this.button = button;
    this.buttonWrapper = buttonWrapper;
    this.logo = logo;
    this.privacyPolicy = privacyPolicy;
  }

  /** Inflates mocha_activation_splash (attached to root only when attachToRoot) and binds it. */
  @NonNull
  public static MochaActivationSplashBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflating with root but without attaching keeps root's layout params; because the view is
    // added separately, attachToRoot true requires root to be non-null.
    View view = inflater.inflate(com.jalbedor.keyboard.R.layout.mocha_activation_splash, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // The Impl constructor maps, tags and invalidates the new view before it is returned.
    return new MochaActivationSplashBindingImpl(null, view);
  }
}

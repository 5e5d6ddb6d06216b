/*
 * Wraps the views of a native ad layout so callers reach them as typed fields. The static bind
 * method looks up each required child of a given root by id, in a fixed order. It builds the
 * binding only when every lookup succeeds. The first lookup that comes back null ends the search
 * and is reported by its resource name in a NullPointerException. The getters only return the
 * fields set by the constructor.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;
import com.jalbedor.keyboard.R;

public final class JalbedorNativeAdViewBinding {
  public final NativeAdView adView;

  public final TextView ctaView;

  public final AppCompatTextView headlineView;

  public final ImageView iconView;

  public final LinearLayout metadataLayout;

  public JalbedorNativeAdViewBinding(NativeAdView rootView, TextView ctaView,
      AppCompatTextView headlineView, ImageView iconView,
      LinearLayout metadataLayout) {
    this.adView = rootView;
    this.ctaView = ctaView;
    this.headlineView = headlineView;
    this.iconView = iconView;
    this.metadataLayout = metadataLayout;
  }

  /* The ad strip's names for the views. */
  public NativeAdView getRoot() {
    return adView;
  }

  public AppCompatTextView getAdHeadline() {
    return headlineView;
  }

  public ImageView getAdIcon() {
    return iconView;
  }

  public TextView getAdCta() {
    return ctaView;
  }

  public LinearLayout getAdMetadata() {
    return metadataLayout;
  }

  /**
   * The root itself must be a NativeAdView, or the cast at the end throws ClassCastException even
   * after every child has been found.
   */
  public static JalbedorNativeAdViewBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, while a full set of views returns from
    // inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.ad_cta;
      TextView ctaView = (TextView) KeyboardThemeUtils.findChildViewById(rootView, id);
      if (ctaView == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      AppCompatTextView headlineView = (AppCompatTextView) KeyboardThemeUtils.findChildViewById(rootView, id);
      if (headlineView == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView iconView = (ImageView) KeyboardThemeUtils.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The ad label must be present for bind to succeed, but it is not kept in the binding.
      id = R.id.adLabel;
      TextView adLabel = (TextView) KeyboardThemeUtils.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.ad_metadata;
      LinearLayout metadataLayout = (LinearLayout) KeyboardThemeUtils.findChildViewById(rootView, id);
      if (metadataLayout == null) {
        break missingId;
      }

      return new JalbedorNativeAdViewBinding((NativeAdView) rootView, ctaView, headlineView, iconView,
          metadataLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

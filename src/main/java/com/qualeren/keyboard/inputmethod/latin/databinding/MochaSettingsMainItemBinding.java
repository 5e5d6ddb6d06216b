/*
 * Inflates and binds one main settings row with a chevron, an icon and a title inside a
 * ConstraintLayout. Both public inflate forms delegate to inflateRow, which inflates the row,
 * finds each child in turn and throws an error naming the first missing id. getRoot returns the
 * row's root.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;
import com.jalbedor.keyboard.R;

public final class MochaSettingsMainItemBinding {
  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  public MochaSettingsMainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The usual binding form; the row is always inflated detached. */
  @NonNull
  public static MochaSettingsMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    return inflateRow(inflater, parent);
  }

  @NonNull
  public static MochaSettingsMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
    // A RecyclerView-typed argument selects this overload, which yields the same row as the
    // three-argument form.
    return inflateRow(inflater, parent);
  }

  @NonNull
  private static MochaSettingsMainItemBinding inflateRow(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent) {
    // Parent lends layout params but the row is not attached; the caller adds it.
    View rootView = inflater.inflate(R.layout.mocha_settings_main_item, parent, false);
    int id;
    // Labeled block in which a failed lookup breaks out with id naming that view, so id is
    // R.id.chevron if the chevron is absent, and the code after the block runs only on failure.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = (ImageView) KeyboardThemeUtils.findChildViewById(rootView, R.id.chevron);
      if (chevron == null) {
        break missingId;
      }

      // Icon and title ids both come from com.appsflyer.R, and their values have to match the ids
      // in this layout.
      id = com.appsflyer.R.id.icon;
      ImageView icon = (ImageView) KeyboardThemeUtils.findChildViewById(rootView, com.appsflyer.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = (TextView) KeyboardThemeUtils.findChildViewById(rootView, com.appsflyer.R.id.title);
      if (title == null) {
        break missingId;
      }

      return new MochaSettingsMainItemBinding((ConstraintLayout) rootView, chevron, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

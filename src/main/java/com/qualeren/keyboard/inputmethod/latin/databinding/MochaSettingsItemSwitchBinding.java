/*
 * Inflates and binds one settings row holding a subtitle, a SwitchCompat and a title, without the
 * data binding runtime. Both public inflate forms pass to inflateRow, which inflates the row,
 * looks up each child in order and throws an error naming the first missing id. The RecyclerView
 * overload is chosen when the argument's static type is RecyclerView, and its result is the same.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;
import com.jalbedor.keyboard.R;

public final class MochaSettingsItemSwitchBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwitchCompat switchItem;

  @NonNull
  public final TextView title;

  public MochaSettingsItemSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitle, @NonNull SwitchCompat switchItem, @NonNull TextView title) {
    this.root = rootView;
    this.subtitle = subtitle;
    this.switchItem = switchItem;
    this.title = title;
  }

  /** The usual binding form; the row is always inflated detached. */
  @NonNull
  public static MochaSettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    return inflateRow(inflater, parent);
  }

  @NonNull
  public static MochaSettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
    return inflateRow(inflater, parent);
  }

  @NonNull
  private static MochaSettingsItemSwitchBinding inflateRow(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent) {
    // Passing parent with attach set to false gives the row parent-based layout params and leaves
    // adding it to the caller.
    View rootView = inflater.inflate(R.layout.mocha_settings_item_switch, parent, false);
    int id;
    // Each lookup sets id first, so after a break the exception names the missing view; with
    // switchItem absent, id is R.id.switchItem.
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = (TextView) KeyboardThemeUtils.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.switchItem;
      SwitchCompat switchItem = (SwitchCompat) KeyboardThemeUtils.findChildViewById(rootView, R.id.switchItem);
      if (switchItem == null) {
        break missingId;
      }

      // The title id is read from com.appsflyer.R, and its value has to match the title view in
      // this layout for the lookup to succeed.
      id = com.appsflyer.R.id.title;
      TextView title = (TextView) KeyboardThemeUtils.findChildViewById(rootView, com.appsflyer.R.id.title);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MochaSettingsItemSwitchBinding((ConstraintLayout) rootView, subtitle, switchItem,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

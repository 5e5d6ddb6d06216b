/*
 * Holds one translation menu item: its root row, the expandable translation list and the expand
 * icon. It has no lookup of its own, so whoever builds it must supply all three views.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class MochaGarmeRiaTooltipTranslationMenuItemViewBinding {
  public final LinearLayout rootLayout;

  public final ExpandableListView translationList;

  public final ImageView expandIcon;

  public MochaGarmeRiaTooltipTranslationMenuItemViewBinding(LinearLayout rootLayout,
      ExpandableListView translationList, ImageView expandIcon) {
    this.rootLayout = rootLayout;
    this.translationList = translationList;
    this.expandIcon = expandIcon;
  }
}

/*
 * Declares the data binding for a recent-section tab whose root is an image button and whose
 * single variable is a SelectableItem. The subclass supplies setRecentItem and the view updates.
 * inflate always returns a MochaVibesRecentSectionBindingImpl built around the inflated root.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import catalog.SelectableItem;

public abstract class MochaVibesRecentSectionBinding extends ViewDataBinding {
  public static final int NONE = 0;

  /**
   * Stays null until setRecentItem runs, and getRecentItem returns it as it is.
   */
  public SelectableItem mRecentItem;

  public final AppCompatImageButton button;

  public MochaVibesRecentSectionBinding(Object _bindingComponent, View _root,
      AppCompatImageButton button) {
    // One local field slot is reserved, the one the subclass registers the item in.
    super(1, _root, _bindingComponent);
    this.button = button;
  }

  public abstract void setRecentItem(SelectableItem item);

  public SelectableItem getRecentItem() {
    return mRecentItem;
  }

  /** Inflates the recent tab (layout mocha_vibes_recent_section: the button is the root). */
  public static MochaVibesRecentSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.jalbedor.keyboard.R.layout.mocha_vibes_recent_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new MochaVibesRecentSectionBindingImpl(null, root);
  }
}

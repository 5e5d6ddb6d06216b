package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import catalog.SelectableItem;

public abstract class MochaVibesRecentSectionBinding extends ViewDataBinding {
  public static final int NONE = 0;

  /**
   * Set this through setRecentItem, which also marks the binding dirty. A direct write to the
   * field is not picked up.
   */
  public SelectableItem mRecentItem;

  public final AppCompatImageButton button;

  public MochaVibesRecentSectionBinding(Object _bindingComponent, View _root,
      AppCompatImageButton button) {
    super(1, _root, _bindingComponent);
    this.button = button;
  }

  public abstract void setRecentItem(SelectableItem item);
}

/*
 * Declares the data binding for a section tab whose root is a TextView label and whose single
 * variable is a NamedItem. The subclass supplies setSectionItem and the view updates. inflate
 * always builds a MochaVibesSectionBindingImpl around the inflated root.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import catalog.NamedItem;

public abstract class MochaVibesSectionBinding extends ViewDataBinding {
  public static final int NONE = 0;

  /**
   * Stays null until setSectionItem runs.
   */
  public NamedItem mSectionItem;

  public final TextView label;

  public MochaVibesSectionBinding(Object _bindingComponent, View _root, TextView label) {
    super(1, _root, _bindingComponent);
    this.label = label;
  }

  public abstract void setSectionItem(NamedItem item);

  /** Inflates the section tab (layout mocha_vibes_section: the label is the root). */
  public static MochaVibesSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.jalbedor.keyboard.R.layout.mocha_vibes_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new MochaVibesSectionBindingImpl(null, root);
  }
}

/*
 * Abstract binding for one emoji category tab whose root is the button. The implementation's
 * setState stores a NamedItem and rebinds the button's enabled state from it. inflate builds the
 * layout, attaches it to parent by hand when asked, and returns that implementation.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import catalog.NamedItem;

public abstract class MochaVibesEmojiSectionBinding extends ViewDataBinding{
    // views
    public final AppCompatImageButton button;

    // variables
    public NamedItem state;
    // constants
    public static final int layoutId = 0;

    public MochaVibesEmojiSectionBinding(Object _bindingComponent, View _root, AppCompatImageButton button) {
        super(1, _root, _bindingComponent);
        this.button = button;
    }

    public abstract void setState(NamedItem state);

  /** Inflates an emoji category tab (layout mocha_vibes_emoji_section: the button is the root). */
  public static MochaVibesEmojiSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params without attaching it, so the binding always
    // wraps the button itself.
    View root = inflater.inflate(com.jalbedor.keyboard.R.layout.mocha_vibes_emoji_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new MochaVibesEmojiSectionBindingImpl(null, root);
  }
}

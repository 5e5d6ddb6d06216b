/*
 * Abstract data binding for the toolbar's expand button. inflate builds the layout and returns the
 * implementation class. That class's setState records the ExpandButtonState and schedules a rebind
 * that sets the button's activated state.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.framework.toolbar.internal.ButtonView;
import keyboard.expand.ExpandButtonState;

public abstract class MochaToolbarButtonExpandBinding extends ViewDataBinding{
    // views
    public final ButtonView button;

    // variables
    public ExpandButtonState state;
    // constants
    public static final int layoutId = 0;

    public MochaToolbarButtonExpandBinding(Object _bindingComponent, View _root, ButtonView button) {
        super(1, _root, _bindingComponent);
        this.button = button;
    }

    /** Inflates the expand button (attached to [root] when [attachToRoot]) and binds it. */
    public static MochaToolbarButtonExpandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The root is passed for layout params, but the view is attached by hand. The view handed
        // to the implementation is therefore always the button layout itself.
        View view = inflater.inflate(com.jalbedor.keyboard.R.layout.mocha_toolbar_button_expand, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new MochaToolbarButtonExpandBindingImpl(null, view);
    }

    public abstract void setState(ExpandButtonState state);
}

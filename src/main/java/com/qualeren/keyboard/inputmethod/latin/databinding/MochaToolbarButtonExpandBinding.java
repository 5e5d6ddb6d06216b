package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.framework.toolbar.internal.ButtonView;
import keyboard.expand.ExpandButtonState;

/**
 * Base of the expand toolbar button binding. The Impl supplies setState and the dirty-flag
 * tracking.
 */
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

    /**
     * The Impl stores the state here and raises its dirty bit. Assigning the public state field
     * directly does neither.
     */
    public abstract void setState(ExpandButtonState state);
}

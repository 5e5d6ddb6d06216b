/*
 * Abstract binding for the vibes bottom navigation bar, holding its root, section list, divider
 * and bottom-right image. Both inflate overloads inflate the layout and return the implementation
 * class, which maps these views by id. The one-argument form uses no parent and does not attach.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MochaVibesBottomNavigationBinding extends ViewDataBinding{
    // views
    public final ImageView bottomRightImage;
    public final View divider;
    public final ConstraintLayout root;
    public final RecyclerView sections;

    // constants
    public static final int layoutId = 0;

    public MochaVibesBottomNavigationBinding(Object _bindingComponent, View _root, ImageView bottomRightImage, View divider, ConstraintLayout root, RecyclerView sections) {
        super(0, _root, _bindingComponent);
        this.bottomRightImage = bottomRightImage;
        this.divider = divider;
        this.root = root;
        this.sections = sections;
    }


    /** Inflates layout mocha_vibes_bottom_navigation without a parent. */
    public static MochaVibesBottomNavigationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MochaVibesBottomNavigationBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params and the view is added by hand when requested, so
        // the binding is built on the inflated root. A null parent with attachToParent true would
        // throw.
        View root = inflater.inflate(com.jalbedor.keyboard.R.layout.mocha_vibes_bottom_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MochaVibesBottomNavigationBindingImpl(null, root);
    }
}

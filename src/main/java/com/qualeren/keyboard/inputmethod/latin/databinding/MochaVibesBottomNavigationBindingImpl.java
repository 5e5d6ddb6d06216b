/*
 * Implements the vibes bottom navigation binding with no bound variables. The constructor maps the
 * layout's views into slots by id, and executeBindings has nothing to apply beyond clearing its
 * dirty flag.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbedor.keyboard.R;

public class MochaVibesBottomNavigationBindingImpl extends MochaVibesBottomNavigationBinding {
    /**
     * Slots 1 to 3 hold the views found by these ids, and slot 0 is the layout root, so
     * mapBindings is asked for four slots.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    // control flags
    public long dirtyFlags = -1;

    static {
        viewIdIndexes.put(R.id.sections, 1);
        viewIdIndexes.put(R.id.divider, 2);
        viewIdIndexes.put(R.id.bottomRightImage, 3);
    }

    public MochaVibesBottomNavigationBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, viewIdIndexes));
    }

    private MochaVibesBottomNavigationBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The array is read in the order image 3, divider 2, root 0, list 1, matching the table
        // above and the parent constructor's parameter order.
        super(_bindingComponent, _root, (ImageView) bindings[3], (View) bindings[2], (ConstraintLayout) bindings[0], (RecyclerView) bindings[1]);
        this.root.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // state invalidate
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // is any dirty
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    // fields invalidate
    @Override
    public final boolean onFieldChange(
        final int index,
        final int fieldId,
        final Object observable
    ) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

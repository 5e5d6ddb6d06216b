/*
 * Binds the emoji bottom navigation layout, which has no bound variables. It only maps three child
 * views plus the root and keeps a dirty flag, so the data binding runtime can tell whether a pass
 * is pending. invalidateAll sets the flag and schedules a pass, and executeBindings clears it
 * without touching any view.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbedor.keyboard.R;

public class MochaVibesEmojisBottomNavigationBindingImpl extends MochaVibesEmojisBottomNavigationBinding {

    /**
     * Maps each child view id to its slot in the array built by mapBindings; slot 0 is left for
     * the root, which the constructor casts to ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.sections, 1);
        viewIdMap.put(R.id.divider, 2);
        viewIdMap.put(R.id.bottomRightImage, 3);
    }

    public MochaVibesEmojisBottomNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 4 covers the root plus the three mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Receives the mapped views so they can be handed to the super constructor.
    private MochaVibesEmojisBottomNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (View) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable field is registered, so there is no field change to handle.
        return false;
    }
}

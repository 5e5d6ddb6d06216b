/*
 * Implements the expand button binding. setState and observed changes of the state set bits in
 * dirtyFlags under a lock. executeBindings consumes those bits and sets the button's activated
 * flag from the state's isExpanded.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.framework.toolbar.internal.ButtonView;
import com.jalbedor.keyboard.R;
import keyboard.expand.ExpandButtonState;

public class MochaToolbarButtonExpandBindingImpl extends MochaToolbarButtonExpandBinding {
    // control flags
    public long dirtyFlags = -1;


    public MochaToolbarButtonExpandBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // The root is the only mapped view, at index 0, so the button and the layout root are one
        // view.
        super(_bindingComponent, _root, (ButtonView) ViewDataBinding.mapBindings(_bindingComponent,_root, 1, null, null)[0]);
        this.button.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // state invalidate
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
        switch (index) {
        case 0 :
            return onChangeState((ExpandButtonState) observable, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1 and fieldId 1 sets 0x2. Any other id returns false, so that change
     * requests no rebind.
     */
    private boolean onChangeState(ExpandButtonState state, int index) {
        if (index == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (index == 1) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setState(ExpandButtonState State) {
        updateRegistration(0, State);
        this.state = State;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during binding sets
        // fresh bits and triggers another pass instead of being lost. With a null state the button
        // is set to not activated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field variables
        final ExpandButtonState state = this.state;
        // other variable usages
        final boolean stateIsActivate = (dirtyFlags & 0x7L) != 0 ? state != null ? state.isExpanded : false : false;

        // batch finished
        if ((dirtyFlags & 0x7L) != 0 && ViewDataBinding.SDK_INT >= 11) {
            // api target 11

            this.button.setActivated(stateIsActivate);
        }
    }
}

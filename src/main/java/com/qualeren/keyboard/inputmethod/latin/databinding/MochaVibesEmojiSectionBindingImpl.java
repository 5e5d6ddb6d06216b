/*
 * Implements the emoji tab binding. setState and changes reported by the observed NamedItem mark
 * dirty bits, and executeBindings enables the button only while the item is not selected.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.jalbedor.keyboard.R;
import catalog.NamedItem;
import catalog.SelectableItem;

public class MochaVibesEmojiSectionBindingImpl extends MochaVibesEmojiSectionBinding {
    // control flags
    public long dirtyFlags = -1;


    public MochaVibesEmojiSectionBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root, (AppCompatImageButton) ViewDataBinding.mapBindings(_bindingComponent,_root, 1, null, null)[0]);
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
            return onChangeState((NamedItem) observable, fieldId);
        }
        return false;
    }
    /**
     * Only field ids 0 and 14 count; any other change returns false and schedules nothing.
     */
    private boolean onChangeState(NamedItem state, int index) {
        if (index == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (index == 14) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setState(NamedItem State) {
        updateRegistration(0, State);
        this.state = State;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 12 before asking for the rebind, which runs later and
        // reads this.state.
        notifyPropertyChanged(12);
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        // Flags are taken and cleared under the lock, so changes made during binding mark a new
        // pass. The state is cast to SelectableItem, so a NamedItem that is not one throws
        // ClassCastException. A null state reads as not selected, so the button ends up enabled.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field variables
        final SelectableItem stateCastState = (SelectableItem) this.state;

        // other variable usages
        final boolean stateIsSelectedNot = (dirtyFlags & 0x7L) != 0 ? !(stateCastState != null ? stateCastState.getSelected() : false) : false;

        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.button.setEnabled(stateIsSelectedNot);
        }
    }
}

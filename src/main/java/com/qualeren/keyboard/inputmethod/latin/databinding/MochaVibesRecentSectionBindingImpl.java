/*
 * Keeps the recent tab's button enabled only while its SelectableItem is not selected. Changes set
 * bits in dirtyFlags: 0x1 when a new item is set or the item reports a whole change, 0x2 when its
 * selected state changes, and 0x4 from invalidateAll. Each change asks for a rebind.
 * executeBindings later reads the item and updates the button once for all the bits gathered since
 * the last pass.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import catalog.SelectableItem;

import com.jalbedor.keyboard.R;

public class MochaVibesRecentSectionBindingImpl extends MochaVibesRecentSectionBinding {

        /**
         * Starts with every bit set, and the constructor's invalidateAll then replaces this with
         * 0x4.
         */
        public long dirtyFlags = -1L;
public MochaVibesRecentSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root
            , (AppCompatImageButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
        }


@Override
public final void executeBindings(){
        // The flags are copied and cleared under the lock, so a change arriving during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
        }
final SelectableItem recentItem = mRecentItem;
boolean recentItemSelected = false;

        if ((dirtyFlags & 0x7L) != 0) {
                    // With no item, selected stays false and the button is enabled; for example,
                    // flags 0x1 with a null item give setEnabled(true).
                    if (recentItem != null) {
                        // read recentItem.selected
                        recentItemSelected = recentItem.getSelected();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // enabled only while the item is not selected
            this.button.setEnabled(!recentItemSelected);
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
        this.dirtyFlags = 0x4L;
        }
        requestRebind();
        }

@Override
public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        case 0 :
        return onChangeRecentItem((SelectableItem) object, fieldId);
        }
        return false;
        }
                @Override
        public final void setRecentItem(SelectableItem RecentItem) {
        // Moves observer slot 0 onto the new item, so its change events reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, RecentItem);
        this.mRecentItem = RecentItem;
        synchronized(this) {
        dirtyFlags |= 0x1L;
        }
            notifyPropertyChanged(12);
            requestRebind();
        }
// field id 0 means the whole item changed, 14 its selected state
private boolean onChangeRecentItem(SelectableItem RecentItem, int fieldId) {
        if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
        }
        else if (fieldId == 14) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        return true;
        }
        return false;
        }
}

/*
 * Shows a NamedItem in a section tab: the label shows the item's name and is enabled only while
 * the item is not selected. The dirtyFlags bits are 0x1 for a new or wholly changed item, 0x2 for
 * a change of its selected state, and 0x4 from invalidateAll. executeBindings takes and clears the
 * bits, then updates only the parts of the view they affect.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import catalog.NamedItem;

import com.jalbedor.keyboard.R;

import adapters.TextBinder;

public class MochaVibesSectionBindingImpl extends MochaVibesSectionBinding {

        /**
         * Every bit is set at first, and invalidateAll in the constructor replaces them with 0x4.
         */
        public long dirtyFlags = -1L;
public MochaVibesSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root
            , (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
        }


@Override
public final void executeBindings(){
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set during the pass wait for
        // the next pass.
        synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
        }
String sectionItemName = null;
final NamedItem sectionItem = mSectionItem;
boolean sectionItemSelected = false;

        if ((dirtyFlags & 0x7L) != 0) {



                    // The name is read only when the item or the whole binding changed (0x5). With
                    // flags 0x2 alone, 0x2 & 0x5 is 0, so the text stays as it was and only the
                    // enabled state is updated.
                    if ((dirtyFlags & 0x5L) != 0 && sectionItem != null) {
                        // read sectionItem.name
                        sectionItemName = sectionItem.name;
                    }
                    if (sectionItem != null) {
                        // read sectionItem.selected
                        sectionItemSelected = sectionItem.getSelected();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item gives a null name, which is handed to TextBinder.setText as it is.
            TextBinder.setText(this.label, sectionItemName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // enabled only while the item is not selected
            this.label.setEnabled(!sectionItemSelected);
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
        return onChangeSectionItem((NamedItem) object, fieldId);
        }
        return false;
        }
                @Override
        public final void setSectionItem(NamedItem SectionItem) {
        // Observer slot 0 follows the new item, so its property changes arrive in onFieldChange.
        updateRegistration(0, SectionItem);
        this.mSectionItem = SectionItem;
        synchronized(this) {
        dirtyFlags |= 0x1L;
        }
            notifyPropertyChanged(12);
            requestRebind();
        }
// field id 0 means the whole item changed, 14 its selected state
private boolean onChangeSectionItem(NamedItem SectionItem, int fieldId) {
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

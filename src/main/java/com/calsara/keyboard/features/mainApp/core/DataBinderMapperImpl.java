/*
 * Resolves a root view to its data-binding object for the two layouts this module owns, the
 * full-screen error layout and the tabs layout. The static table turns a layout resource id into
 * an internal number 1 or 2. getDataBinder switches on that number, checks the root view's tag
 * against the expected layout string and builds the matching binding. collectDependencies names
 * the other mappers whose layouts are resolved alongside these.
 */
package com.calsara.keyboard.features.mainApp.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import data.messages.MessageFormatter;

import com.jalbedor.keyboard.R;

import java.util.ArrayList;
import java.util.List;

import ui.binding.icontitle.IconTitleBinding;
import ui.binding.icontitle.TabPagerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout ids absent from the table read back as 0, which getDataBinder treats as not handled
     * here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.main_app_core_error_full_screen, 1);
        layoutIds.put(R.layout.main_app_core_tabs, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.qualeren.keyboard.inputmethod.latin.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag;
        int internalId = layoutIds.get(layoutId);
        // Example: a layout id from another module gives 0, so null is returned without touching
        // the view.
        if (internalId <= 0) {
            return null;
        }
        tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (internalId) {
            case 1:
                if ("layout/main_app_core_error_full_screen_0".equals(tag)) {
                    return new IconTitleBinding(component, view);
                }
                // Any other tag, including one for the same layout with a different suffix, throws
                // with the received tag in the message.
                throw new IllegalArgumentException(MessageFormatter.concat("The tag for main_app_core_error_full_screen is invalid. Received: ", tag));
            case 2:
                if ("layout/main_app_core_tabs_0".equals(tag)) {
                    return new TabPagerBinding(component, view);
                }
                throw new IllegalArgumentException(MessageFormatter.concat("The tag for main_app_core_tabs is invalid. Received: ", tag));
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The tag check runs only for a registered layout with at least one view; every path that
        // does not throw returns null.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}

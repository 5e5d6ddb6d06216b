/*
 * Maps layout ids to binding classes for the data-binding runtime. layoutIds holds the one known
 * layout under key 1, and the single-view getDataBinder checks that key and then the root's tag
 * before it builds MainAppActivityBinding. It declares no dependent mappers.
 */
package com.jalbedor.keyboard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbedor.keyboard.databinding.MainAppActivityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The app module's mapper: its one data-binding layout, main_app_activity. Lookups for any other
 * layout id return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        // SparseIntArray.get returns 0 for ids that were never put here, so any other layout fails
        // the != 1 test below and yields null.
        layoutIds.put(R.layout.main_app_activity, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(0);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutIds.get(layoutId) != 1) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag on the layout's root names the layout and its configuration index; any other tag
        // under this layout id throws.
        if ("layout/main_app_activity_0".equals(tag)) {
            return new MainAppActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_app_activity is invalid. Received: " + tag);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}

/*
 * Resolves root views of the six theme-section layouts to their binding classes. The static table
 * maps each layout resource id to an internal number from 1 to 6. getDataBinder switches on that
 * number and accepts only a root tag of "layout/<name>_0" for the matching layout.
 * collectDependencies returns the base mapper, the core feature mapper and one more mapper, so
 * bindings for layouts outside this table are looked up through those.
 */
package com.calsara.keyboard.features.mainApp.themes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import data.messages.MessageFormatter;

import com.jalbedor.keyboard.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.DialogBoxBindingImpl;
import app.databinding.RecyclerBindingImpl;
import app.databinding.ThemeItemBindingImpl;
import app.databinding.ThemePickerBindingImpl;
import app.databinding.WallpaperItemBindingImpl;
import app.databinding.WallpapersBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The initial capacity of 6 matches the six entries stored in the static block.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.main_app_themes, 1);
        layoutIds.put(R.layout.main_app_themes_item_theme, 2);
        layoutIds.put(R.layout.main_app_themes_picker, 3);
        layoutIds.put(R.layout.main_app_themes_wallpaper_fragment, 4);
        layoutIds.put(R.layout.main_app_themes_wallpaper_set_dialog, 5);
        layoutIds.put(R.layout.main_app_themes_wallpapers_fragment, 6);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.calsara.keyboard.features.mainApp.core.DataBinderMapperImpl());
        arrayList.add(new com.qualeren.keyboard.inputmethod.latin.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag;
        int internalId = layoutIds.get(layoutId);
        // Unregistered layout ids read back as 0 from the table, so null is returned before the
        // view's tag is read.
        if (internalId <= 0) {
            return null;
        }
        tag = view.getTag();
        // A root without a tag cannot be matched to a layout variant, so it fails here rather than
        // with the per-layout message.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Example: a view inflated from main_app_themes_picker whose tag is
        // "layout/main_app_themes_picker_0" gives internal number 3 and a ThemePickerBindingImpl;
        // the same view with any other tag throws IllegalArgumentException.
        switch (internalId) {
            case 1:
                if ("layout/main_app_themes_0".equals(tag)) {
                    return new RecyclerBindingImpl(component, view);
                }
                throw new IllegalArgumentException(MessageFormatter.concat("The tag for main_app_themes is invalid. Received: ", tag));
            case 2:
                if ("layout/main_app_themes_item_theme_0".equals(tag)) {
                    return new ThemeItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(MessageFormatter.concat("The tag for main_app_themes_item_theme is invalid. Received: ", tag));
            case 3:
                if ("layout/main_app_themes_picker_0".equals(tag)) {
                    return new ThemePickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException(MessageFormatter.concat("The tag for main_app_themes_picker is invalid. Received: ", tag));
            case 4:
                if ("layout/main_app_themes_wallpaper_fragment_0".equals(tag)) {
                    return new WallpaperItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(MessageFormatter.concat("The tag for main_app_themes_wallpaper_fragment is invalid. Received: ", tag));
            case 5:
                if ("layout/main_app_themes_wallpaper_set_dialog_0".equals(tag)) {
                    return new DialogBoxBindingImpl(component, view);
                }
                throw new IllegalArgumentException(MessageFormatter.concat("The tag for main_app_themes_wallpaper_set_dialog is invalid. Received: ", tag));
            case 6:
                if ("layout/main_app_themes_wallpapers_fragment_0".equals(tag)) {
                    return new WallpapersBindingImpl(component, view);
                }
                throw new IllegalArgumentException(MessageFormatter.concat("The tag for main_app_themes_wallpapers_fragment is invalid. Received: ", tag));
            // Unreachable for ids from the table, which stores only the numbers 1 to 6.
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view's tag is examined, and only for registered layouts; the method
        // returns null whenever it does not throw.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}

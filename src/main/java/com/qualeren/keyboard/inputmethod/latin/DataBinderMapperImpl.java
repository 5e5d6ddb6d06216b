/*
 * Maps six layout resources to their generated binding classes: layoutIds turns a layout id into
 * an internal id from 1 to 6, which indexes both TAGS and the switch in getDataBinder. A view is
 * bound only when its root tag equals the expected tag, and other layout ids return null. The
 * multi-view lookup binds none of them, and collectDependencies returns one other mapper.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbedor.keyboard.R;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaToolbarButtonExpandBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesBottomNavigationBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesEmojiSectionBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesEmojisBottomNavigationBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesRecentSectionBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesSectionBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard module's mapper, which the feature mappers list as a dependency: its tagged
 * data-binding layouts (the toolbar's expand button, the emoji/vibes sections and bottom bars).
 * Lookups for any other layout id return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indexed by internal id, so slot 0 is unused; each entry is the tag that the root view of
     * that layout must carry.
     */
    private static final String[] TAGS = {
            null,
            "layout/mocha_toolbar_button_expand_0",
            "layout/mocha_vibes_bottom_navigation_0",
            "layout/mocha_vibes_emoji_section_0",
            "layout/mocha_vibes_emojis_bottom_navigation_0",
            "layout/mocha_vibes_recent_section_0",
            "layout/mocha_vibes_section_0",
    };

    /**
     * Public and static: filled once by the initializer below and read on every lookup.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        // Ids start at 1 because SparseIntArray.get returns 0 for keys it does not hold.
        layoutIds.put(R.layout.mocha_toolbar_button_expand, 1);
        layoutIds.put(R.layout.mocha_vibes_bottom_navigation, 2);
        layoutIds.put(R.layout.mocha_vibes_emoji_section, 3);
        layoutIds.put(R.layout.mocha_vibes_emojis_bottom_navigation, 4);
        layoutIds.put(R.layout.mocha_vibes_recent_section, 5);
        layoutIds.put(R.layout.mocha_vibes_section, 6);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A single dependency, the library's base adapters mapper.
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id yields 0, so null is returned.
        int internalId = layoutIds.get(layoutId);
        if (internalId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For example, a view bound as layout mocha_vibes_section must carry exactly
        // "layout/mocha_vibes_section_0".
        if (!TAGS[internalId].equals(tag)) {
            // Strips the 7-character "layout/" prefix and the trailing "_0":
            // "layout/mocha_vibes_section_0" gives "mocha_vibes_section".
            String name = TAGS[internalId].substring("layout/".length(), TAGS[internalId].length() - 2);
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        switch (internalId) {
            case 1:
                return new MochaToolbarButtonExpandBindingImpl(component, view);
            case 2:
                return new MochaVibesBottomNavigationBindingImpl(component, view);
            case 3:
                return new MochaVibesEmojiSectionBindingImpl(component, view);
            case 4:
                return new MochaVibesEmojisBottomNavigationBindingImpl(component, view);
            case 5:
                return new MochaVibesRecentSectionBindingImpl(component, view);
            // Reached only for 6, since internal ids run from 1 to 6.
            default:
                return new MochaVibesSectionBindingImpl(component, view);
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length check keeps an empty array from being indexed; even with valid tags this
        // variant returns null for all six layouts.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}

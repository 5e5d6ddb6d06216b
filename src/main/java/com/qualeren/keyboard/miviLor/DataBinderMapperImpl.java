/*
 * Resolves data-binding layout ids of the social hub screens to their generated binding classes. A
 * static table gives each of the five layouts a code from 1 to 5. getDataBinder uses that code to
 * pick the one tag string the inflated root view must carry, then constructs the matching binding.
 * Layout ids outside the table return null, a missing tag throws RuntimeException and a wrong tag
 * throws IllegalArgumentException.
 */
package com.qualeren.keyboard.miviLor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import data.messages.MessageFormatter;

import com.jalbedor.keyboard.R;

import socialhubbinding.MiviLorContentBinding;
import socialhubbinding.MiviLorFilterItemBinding;
import socialhubbinding.MiviLorInfoItemBinding;
import socialhubbinding.MiviLorListItemBinding;
import socialhubbinding.MiviLorPlaybackBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to codes 1 to 5; looking up an unregistered id returns 0, the
     * SparseIntArray default, which getDataBinder treats as not handled.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    public DataBinderMapperImpl() {
    }

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray(5);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        // Each code here must agree with the branch in getDataBinder that tests it; reusing a code
        // would send two layouts to one binding class.
        sparseIntArray.put(R.layout.mocha_social_hub_content, 1);
        sparseIntArray.put(R.layout.mocha_social_hub_filter_item, 2);
        sparseIntArray.put(R.layout.mocha_social_hub_info_item, 3);
        sparseIntArray.put(R.layout.mocha_social_hub_list_item, 4);
        sparseIntArray.put(R.layout.mocha_social_hub_playback, 5);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call returns a fresh list holding the base adapters mapper and the latin input
        // module's mapper.
        final ArrayList list = new ArrayList<>(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.qualeren.keyboard.inputmethod.latin.DataBinderMapperImpl());
        return (List)list;
    }

    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int n) {
        final int value;
        // Example: R.layout.mocha_social_hub_playback looks up 5; with tag
        // "layout/mocha_social_hub_playback_0" the result is a MiviLorPlaybackBinding.
        if ((value = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(n)) > 0) {
            final Object tag = view.getTag();
            // The tag check only happens for registered layouts, so untagged views from other
            // layouts still get null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (value == 1) {
                if ("layout/mocha_social_hub_content_0".equals(tag)) {
                    return (ViewDataBinding)new MiviLorContentBinding(component, view);
                }
                // Only the exact tag string is accepted; the message is built from the layout name
                // and the tag actually received.
                throw new IllegalArgumentException(MessageFormatter.format("The tag for mocha_social_hub_content is invalid. Received: ", tag));
            }
            else if (value == 2) {
                if ("layout/mocha_social_hub_filter_item_0".equals(tag)) {
                    return (ViewDataBinding)new MiviLorFilterItemBinding(component, view);
                }
                throw new IllegalArgumentException(MessageFormatter.format("The tag for mocha_social_hub_filter_item is invalid. Received: ", tag));
            }
            else if (value == 3) {
                if ("layout/mocha_social_hub_info_item_0".equals(tag)) {
                    return (ViewDataBinding)new MiviLorInfoItemBinding(component, view);
                }
                throw new IllegalArgumentException(MessageFormatter.format("The tag for mocha_social_hub_info_item is invalid. Received: ", tag));
            }
            else if (value == 4) {
                if ("layout/mocha_social_hub_list_item_0".equals(tag)) {
                    return (ViewDataBinding)new MiviLorListItemBinding(component, view);
                }
                throw new IllegalArgumentException(MessageFormatter.format("The tag for mocha_social_hub_list_item is invalid. Received: ", tag));
            }
            else if (value == 5) {
                if ("layout/mocha_social_hub_playback_0".equals(tag)) {
                    return (ViewDataBinding)new MiviLorPlaybackBinding(component, view);
                }
                throw new IllegalArgumentException(MessageFormatter.format("The tag for mocha_social_hub_playback is invalid. Received: ", tag));
            }
        }
        // Reached for any layout id absent from the table.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] array, final int n) {
        // Only the first element of a registered layout is checked for a missing tag; no binding
        // is ever created here, so the result is null whenever nothing is thrown, empty arrays
        // included.
        if (array.length != 0 && DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(n) > 0 && array[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}

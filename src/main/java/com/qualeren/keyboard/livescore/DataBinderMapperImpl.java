/*
 * Maps data-binding layout resource ids in this module to their generated binding classes,
 * checking the inflated root view's tag before building a binding. A static table gives each of
 * the five layouts a code from 1 to 5. getDataBinder looks up that code, then accepts exactly one
 * tag string for the layout before it constructs the matching binding class. Layout ids outside
 * the table produce null rather than an error.
 */
package com.qualeren.keyboard.livescore;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import data.messages.MessageFormatter;

import com.jalbedor.keyboard.R;

import java.util.ArrayList;
import java.util.List;

import livescore.card.FilterBinding;
import livescore.card.FixtureItemBinding;
import livescore.card.FixturesBinding;
import livescore.card.HeaderBinding;
import livescore.card.LiveScoreCardBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout resource id to internal code; SparseIntArray.get returns 0 for an absent key, which
     * is why getDataBinder tests for a value above zero.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    public DataBinderMapperImpl() {
    }

    static {
        // Capacity 5 matches the five layouts registered below; the codes must stay distinct and
        // positive for the branches in getDataBinder to reach them.
        final SparseIntArray sparseIntArray = new SparseIntArray(5);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        sparseIntArray.put(R.layout.livescore, 1);
        sparseIntArray.put(R.layout.row_filter, 2);
        sparseIntArray.put(R.layout.row_match, 3);
        sparseIntArray.put(R.layout.row_title, 4);
        sparseIntArray.put(R.layout.share_card_layout, 5);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Builds a new list of two mappers on every call: the base adapters mapper and the latin
        // input module's mapper.
        final ArrayList list = new ArrayList<>(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.qualeren.keyboard.inputmethod.latin.DataBinderMapperImpl());
        return (List)list;
    }

    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int n) {
        final int value;
        // Example: a view inflated from R.layout.row_match with tag "layout/row_match_0" looks up
        // code 3 and gets a LiveScoreCardBindingImpl; a layout id not in the table gives 0 and
        // falls through to null.
        if ((value = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(n)) > 0) {
            final Object tag = view.getTag();
            // A registered layout whose root view has no tag is treated as an error, not as an
            // unknown layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (value == 1) {
                if ("layout/livescore_0".equals(tag)) {
                    return (ViewDataBinding)new FixturesBinding(component, view);
                }
                // The tag must equal this exact string; any other value, including another
                // layout's tag, throws, and the received tag is passed into the message.
                throw new IllegalArgumentException(MessageFormatter.format("The tag for livescore is invalid. Received: ", tag));
            }
            else if (value == 2) {
                if ("layout/row_filter_0".equals(tag)) {
                    return (ViewDataBinding)new FilterBinding(component, view);
                }
                throw new IllegalArgumentException(MessageFormatter.format("The tag for row_filter is invalid. Received: ", tag));
            }
            else if (value == 3) {
                if ("layout/row_match_0".equals(tag)) {
                    return (ViewDataBinding)new LiveScoreCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException(MessageFormatter.format("The tag for row_match is invalid. Received: ", tag));
            }
            else if (value == 4) {
                if ("layout/row_title_0".equals(tag)) {
                    return (ViewDataBinding)new HeaderBinding(component, view);
                }
                throw new IllegalArgumentException(MessageFormatter.format("The tag for row_title is invalid. Received: ", tag));
            }
            else if (value == 5) {
                if ("layout/share_card_layout_0".equals(tag)) {
                    return (ViewDataBinding)new FixtureItemBinding(component, view);
                }
                throw new IllegalArgumentException(MessageFormatter.format("The tag for share_card_layout is invalid. Received: ", tag));
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] array, final int n) {
        // Multi-view roots are never bound here: the call throws only when the first view of a
        // registered layout lacks a tag, and otherwise returns null, including for an empty array.
        if (array.length != 0 && DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(n) > 0 && array[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}

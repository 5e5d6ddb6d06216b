/*
 * Resolves root views of the home screen's three layouts (fragment, news item and shop item) to
 * their binding classes. The static table first turns a layout resource id into an internal number
 * from 1 to 3. getDataBinder then requires the root view's tag to be the exact "layout/<name>_0"
 * string for that layout before constructing the binding. collectDependencies adds the core
 * feature mapper and two other mappers, so layouts outside this table resolve through them.
 */
package com.calsara.keyboard.features.mainApp.home;

import homebinding.HomeFragmentBinding;
import homebinding.NewsItemBinding;
import homebinding.ShopItemBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import data.messages.MessageFormatter;

import com.jalbedor.keyboard.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.main_app_home_fragment, 1);
        layoutIds.put(R.layout.main_app_home_news_item, 2);
        layoutIds.put(R.layout.main_app_home_shop_item, 3);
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
        // SparseIntArray.get yields 0 for ids outside the table, so any layout not listed returns
        // null here.
        if (internalId <= 0) {
            return null;
        }
        tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (internalId == 1) {
            if ("layout/main_app_home_fragment_0".equals(tag)) {
                return new HomeFragmentBinding(component, view);
            }
            throw new IllegalArgumentException(MessageFormatter.concat("The tag for main_app_home_fragment is invalid. Received: ", tag));
        } else if (internalId == 2) {
            if ("layout/main_app_home_news_item_0".equals(tag)) {
                return new NewsItemBinding(component, view);
            }
            throw new IllegalArgumentException(MessageFormatter.concat("The tag for main_app_home_news_item is invalid. Received: ", tag));
        } else if (internalId != 3) {
            return null;
        } else {
            if ("layout/main_app_home_shop_item_0".equals(tag)) {
                return new ShopItemBinding(component, view);
            }
            throw new IllegalArgumentException(MessageFormatter.concat("The tag for main_app_home_shop_item is invalid. Received: ", tag));
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Views are checked only when the layout is registered; this array overload never builds a
        // binding and returns null for every layout.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}

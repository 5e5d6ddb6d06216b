/*
 * Turns a layout resource id and an inflated view into a generated binding object for three
 * theme-button layouts. The static table converts each supported layout id to a code from 1 to 3.
 * getDataBinder then checks the view's tag against the one string that code expects before
 * building the binding. collectDependencies names two further mappers, and the multi-view variant
 * only validates tags and returns null in every case.
 */
package com.qualeren.keyboard.themesButton;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ListFragmentBindingImpl;
import app.binding.ThemeItemBindingImpl;
import app.binding.ThemePickerBindingImpl;

import com.jalbedor.keyboard.R;

import data.messages.MessageFormatter;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to an internal code; SparseIntArray.get returns 0 for a missing key,
   * so 0 means the layout is not handled here.
   */
  public static final SparseIntArray layoutIds;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray(3);
    layoutIds = sparseIntArray;
    sparseIntArray.put(R.layout.mocha_themes_button_item, 1);
    sparseIntArray.put(R.layout.mocha_themes_button_list, 2);
    sparseIntArray.put(R.layout.mocha_themes_button_picker, 3);
  }
  
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> arrayList = new ArrayList(2);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.qualeren.keyboard.inputmethod.latin.DataBinderMapperImpl());
    return arrayList;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The parameter is overwritten with the code, so an unlisted layout id becomes 0 and returns
    // null before the tag is read.
    layoutId = layoutIds.get(layoutId);
    if (layoutId <= 0)
      return null; 
    Object tag = view.getTag();
    if (tag != null) {
      // Code 1 is the item layout, 2 the list and 3 the picker; each accepts only its own tag
      // ending in _0 and throws IllegalArgumentException for any other tag.
      if (layoutId != 1) {
        if (layoutId != 2) {
          if (layoutId != 3)
            return null; 
          if ("layout/mocha_themes_button_picker_0".equals(tag))
            return new ThemePickerBindingImpl(component, view); 
          throw new IllegalArgumentException(MessageFormatter.format("The tag for mocha_themes_button_picker is invalid. Received: ", tag));
        } 
        if ("layout/mocha_themes_button_list_0".equals(tag))
          return new ListFragmentBindingImpl(component, view); 
        throw new IllegalArgumentException(MessageFormatter.format("The tag for mocha_themes_button_list is invalid. Received: ", tag));
      } 
      if ("layout/mocha_themes_button_item_0".equals(tag))
        return new ThemeItemBindingImpl(component, view); 
      throw new IllegalArgumentException(MessageFormatter.format("The tag for mocha_themes_button_item is invalid. Received: ", tag));
    } 
    throw new RuntimeException("view must have a tag");
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Throws only when there is at least one view, the layout is listed and the first view lacks a
    // tag; every other path returns null.
    if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}

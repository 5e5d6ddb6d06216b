/*
 * Data-binding base that pairs a TabLayout with a ViewPager2. Its static inflate lets
 * DataBindingUtil build the binding registered for the tabs layout and return it as this type.
 */
package ui.binding.icontitle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabPagerBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  public final ViewPager2 pager;

  public final TabLayout tabs;

  public BaseTabPagerBinding(Object component, View view, ViewPager2 pager,
      TabLayout tabs) {
    // No observed fields; the pager and tabs are only stored and are not wired to each other here.
    super((int) 0, (View) view, component);
    this.pager = pager;
    this.tabs = tabs;
  }

  public static BaseTabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, com.jalbedor.keyboard.R.layout.main_app_core_tabs, parent, attachToParent);
  }
}

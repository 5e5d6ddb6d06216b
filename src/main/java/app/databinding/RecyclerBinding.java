/*
 * Holds the single RecyclerView of the themes screen layout and inflates that layout, optionally
 * into a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  public static final int layoutIndex = 0;

  public final RecyclerView recyclerView;

  public RecyclerBinding(Object obj, View rootView, RecyclerView recyclerView) {
    super(0, rootView, obj);
    this.recyclerView = recyclerView;
  }

  public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent at once; with false, parent only
    // supplies layout params and the caller adds the root.
    return DataBindingUtil.inflate(inflater, com.jalbedor.keyboard.R.layout.main_app_themes, parent, attachToParent);
  }
}

/*
 * Data-binding base for one filter entry that holds the filter name text and its LinearLayout
 * root. Its static inflate lets DataBindingUtil return the binding registered for the layout,
 * typed as this base class.
 */
package livescore.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFilterBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  public final TextView filterName;

  public final LinearLayout root;

  public BaseFilterBinding(Object component, View view, TextView filterName,
      LinearLayout root) {
    // The zero passed first is the count of observed local fields; this layout watches none.
    super((int) 0, (View) view, component);
    this.filterName = filterName;
    this.root = root;
  }

  /** Inflates one filter of the filter row (layout row_filter, bound by FilterBinding). */
  public static BaseFilterBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater,
        com.jalbedor.keyboard.R.layout.row_filter, parent, attachToParent);
  }
}

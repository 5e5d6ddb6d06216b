package livescore.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the filter name text and the root LinearLayout, which FilterBinding reads from slot 0.
 */
public abstract class BaseFilterBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  public final TextView filterName;

  public final LinearLayout root;

  public BaseFilterBinding(Object component, View view, TextView filterName,
      LinearLayout root) {
    super((int) 0, (View) view, component);
    this.filterName = filterName;
    this.root = root;
  }
}

/*
 * Data-binding base for an icon-and-title layout that holds an icon image plus title and subtitle
 * text views, with no bound variables.
 */
package ui.binding.icontitle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseIconTitleBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  public final ImageView icon;

  public final TextView subtitle;

  public final TextView title;

  public BaseIconTitleBinding(Object component, View view, ImageView icon,
      TextView subtitle, TextView title) {
    super((int) 0, (View) view, component);
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }
}

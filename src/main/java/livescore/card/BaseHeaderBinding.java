/*
 * Bare data-binding base for a header layout that exposes no views and no variables.
 */
package livescore.card;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseHeaderBinding extends ViewDataBinding {

  public BaseHeaderBinding(Object component, View view) {
    super((int) 0, (View) view, component);
  }
}

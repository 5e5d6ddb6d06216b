/*
 * Concrete binding for the filter entry. It maps the root LinearLayout and the filter_name view
 * into two slots and registers itself on the root. It keeps a single dirty bit that invalidation
 * sets and binding clears, since the layout binds no expressions.
 */
package livescore.card;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalbedor.keyboard.R;

public final class FilterBinding extends BaseFilterBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // filter_name goes to slot 1; slot 0 is the root, which mapBindings finds through its layout
    // tag.
    sViewsWithIds.put(R.id.filter_name, 1);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {if (mDirtyFlags != 0) {return true;}}
    return false;
  }

  public FilterBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, (android.view.View) root,  (android.widget.TextView) bindings[1], (android.widget.LinearLayout) bindings[0]
);
    // mapBindings found the root by its binding tag; clearing that tag frees it for other use.
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object variable) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // bit 0 (0x1L): a full rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the header layout. It maps the root, and the view with the title id from
 * the imported R class, into two slots. It clears the root's binding tag and registers itself on
 * the root. Its one dirty bit only records that a rebind is pending, since no views or variables
 * are bound.
 */
package livescore.card;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;

public final class HeaderBinding extends BaseHeaderBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {if (mDirtyFlags != 0) {return true;}}
    return false;
  }

  public HeaderBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private HeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, (android.view.View) root);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The dataBinding tag id comes from a different R class than the title id above; it lets
    // DataBindingUtil.getBinding find this binding from the root.
    root.setTag(com.jalbedor.keyboard.R.id.dataBinding, this);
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

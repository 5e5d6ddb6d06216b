/*
 * Concrete binding for the themes list layout. It has no bound variables, so it only maps views
 * and tracks whether a rebind is pending. The public constructor lets mapBindings fill a 9-slot
 * array of views. It then hands the typed slots to the parent constructor and tags the root with
 * this binding. The dirty flag is set by invalidateAll and cleared by executeBindings, which binds
 * nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.qualeren.keyboard.framework.AbcBarView;

public final class ListFragmentBindingImpl extends ListFragmentBinding {
  /**
   * Maps layout view ids to their slots in the bindings array; slot 0 is left for the root view.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.message, 1);
    viewIdMap.put(R.id.title, 2);
    viewIdMap.put(com.jalbedor.keyboard.R.id.divider, 3);
    viewIdMap.put(com.jalbedor.keyboard.R.id.list, 4);
    viewIdMap.put(com.jalbedor.keyboard.R.id.failedMessage, 5);
    viewIdMap.put(com.jalbedor.keyboard.R.id.failedMessageText, 6);
    viewIdMap.put(com.jalbedor.keyboard.R.id.failedMessageCloseButton, 7);
    viewIdMap.put(com.jalbedor.keyboard.R.id.abcBar, 8);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  public long dirtyFlags = -1L;

  public ListFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
    // 9 slots hold the root at index 0 plus the eight ids from viewIdMap at indexes 1 to 8.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdMap));
  }

  private ListFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Each cast index must match the slot that viewIdMap gives that view. For example, divider is
    // slot 3 and list is slot 4, so reordering the map without changing these casts would break
    // the constructor.
    super(bindingComponent, view, ((View) bindings[3]), ((LinearLayout) bindings[5]), ((ImageView) bindings[7]), ((TextView) bindings[6]), ((RecyclerView) bindings[4]), ((LinearLayout) bindings[1]), ((TextView) bindings[2]));

    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing the binding under the dataBinding tag lets DataBindingUtil.getBinding find it again
    // from the root view.
    view.setTag(com.jalbedor.keyboard.R.id.dataBinding, this);
    AbcBarView abcBar = ((AbcBarView) bindings[8]);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
    // No observable fields are registered, so no field change ever asks for a rebind.
    return false;
  }
}

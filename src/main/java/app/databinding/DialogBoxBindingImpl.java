/*
 * Concrete binding for the wallpaper-set dialog. A static table maps view ids to slots, and the
 * constructor resolves every slot in one pass and hands the views to the parent's fields. It then
 * schedules a first rebind. The layout binds nothing to data, so the dirty-flag methods only
 * record whether a rebind is pending, and executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbedor.keyboard.R;

public final class DialogBoxBindingImpl extends DialogBoxBinding {
  /**
   * Maps each view id to its index in the array that mapBindings fills; indices run 1 to 10
   * because index 0 holds the root.
   */
  public static final SparseIntArray viewIds;
  /**
   * Nonzero while a rebind is pending; the methods below read and write it inside
   * synchronized(this).
   */
  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIds = sparseIntArray;
    sparseIntArray.put(R.id.box, 1);
    viewIds.put(R.id.boxTitle, 2);
    viewIds.put(R.id.boxProgress, 3);
    viewIds.put(R.id.box_done, 4);
    viewIds.put(R.id.dialog_content, 5);
    viewIds.put(R.id.topHorizontalLine, 6);
    viewIds.put(com.appsflyer.R.id.title, 7);
    viewIds.put(R.id.homeScreen, 8);
    viewIds.put(R.id.lockScreen, 9);
    viewIds.put(R.id.both, 10);
  }

  // The layout's views are looked up once and shared by all fields.
  public DialogBoxBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 11 is the slot count: the root in slot 0 plus the ten ids in viewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
  }

  private DialogBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Views are passed by slot index in the parent's parameter order, not in slot order: slot 10
    // (both) comes first and slot 0, the root, becomes rootLayout. A wrong index would bind the
    // wrong view or fail the cast.
    super(bindingComponent, root, (TextView) views[10], (ConstraintLayout) views[1], (ImageView) views[4], (ProgressBar) views[3], (TextView) views[2], (LinearLayout) views[5], (TextView) views[8], (TextView) views[9], (FrameLayout) views[0], (View) views[6]);
    // Starts with all bits set; invalidateAll at the end of the constructor narrows it to 1, so
    // hasPendingBindings is true from construction until the first executeBindings.
    this.dirtyFlags = -1L;
    // The title has no field but is still type-checked.
    TextView title = (TextView) views[7];
    ((FrameLayout) views[0]).setTag(null);
    // Stores the binding on the root under the dataBinding key, which is where
    // DataBindingUtil.getBinding looks for it.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override // androidx.databinding.ViewDataBinding
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because nothing here is bound to data; requestRebind then schedules
      // executeBindings to clear it.
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
    // No observable is registered, so every change callback is reported as unhandled and marks
    // nothing dirty.
    return false;
  }

  @Override // androidx.databinding.ViewDataBinding
  public void executeBindings() {
    synchronized (this) {
      // The only work is clearing the flag; afterwards hasPendingBindings returns false until the
      // next invalidateAll.
      this.dirtyFlags = 0L;
    }
  }
}

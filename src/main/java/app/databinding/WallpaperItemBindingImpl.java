/*
 * Concrete binding for the wallpaper page. Three ids map to slots 1 to 3, and the constructor
 * resolves them with the root in slot 0, fills the parent's fields and schedules a first rebind.
 * That rebind, like every later one, only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

public final class WallpaperItemBindingImpl extends WallpaperItemBinding {
  /**
   * The content id comes from a different R class than the placeholder and set_wallpaper ids; slot
   * 0 is kept for the root.
   */
  public static final SparseIntArray viewIds;
  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIds = sparseIntArray;
    sparseIntArray.put(R.id.content, 1);
    viewIds.put(com.jalbedor.keyboard.R.id.placeholder, 2);
    viewIds.put(com.jalbedor.keyboard.R.id.set_wallpaper, 3);
  }

  // The layout's views are looked up once and shared by all fields.
  public WallpaperItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root plus the three mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  private WallpaperItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Slot 1, the view with the content id, is cast to ConstraintLayout and stored in rootLayout.
    // Slot 0, the root, is cast to FrameLayout and stored in content. Changing the view types in
    // the layout breaks these casts.
    super(bindingComponent, root, (ConstraintLayout) views[1], (PlaceholderImageView) views[2], (FrameLayout) views[0], (TextView) views[3]);
    this.dirtyFlags = -1L;
    ((FrameLayout) views[0]).setTag(null);
    // Stores the binding under the dataBinding key so that DataBindingUtil.getBinding on the root
    // returns it.
    root.setTag(com.jalbedor.keyboard.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override // androidx.databinding.ViewDataBinding
  public void invalidateAll() {
    synchronized (this) {
      // One pending bit; no expressions are bound, so executeBindings only clears it.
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
    // No fields are observed, so change callbacks are never handled.
    return false;
  }

  @Override // androidx.databinding.ViewDataBinding
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }
}

/*
 * Concrete binding for the wallpaper list. One id maps to slot 1, and the constructor resolves it
 * with the root FrameLayout in slot 0, stores the binding on the root and schedules a first
 * rebind. Nothing is bound to data, so the dirty flag only records a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbedor.keyboard.R;

public final class WallpapersBindingImpl extends WallpapersBinding {
  /**
   * Only the RecyclerView id is mapped, to slot 1.
   */
  public static final SparseIntArray viewIds;
  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIds = sparseIntArray;
    sparseIntArray.put(R.id.wallpapers, 1);
  }

  // The layout's views are looked up once and shared by all fields.
  public WallpapersBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 2 slots: the root and the list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  private WallpapersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Slot 0 must be a FrameLayout and slot 1 a RecyclerView, or these casts throw.
    super(bindingComponent, root, (FrameLayout) views[0], (RecyclerView) views[1]);
    this.dirtyFlags = -1L;
    ((FrameLayout) views[0]).setTag(null);
    // Stores the binding under the dataBinding key so that DataBindingUtil.getBinding on the root
    // returns it.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override // androidx.databinding.ViewDataBinding
  public void invalidateAll() {
    synchronized (this) {
      // One bit marks the pending rebind; requestRebind schedules executeBindings to clear it.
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
    // Nothing is observed, so every change callback returns false.
    return false;
  }

  @Override // androidx.databinding.ViewDataBinding
  public void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole update; hasPendingBindings then returns false until the
      // next invalidateAll.
      this.dirtyFlags = 0L;
    }
  }
}

/*
 * Concrete binding for a layout whose root is the RecyclerView itself. The constructor maps a
 * single slot, stores the binding on the root and schedules a first rebind, after which
 * executeBindings only clears the pending flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbedor.keyboard.R;

public final class RecyclerBindingImpl extends RecyclerBinding {
  public long dirtyFlags;

  public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot and no id table: slot 0 is the root, which is the RecyclerView itself, so the cast
    // fails if the layout's root is any other view type.
    super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.dirtyFlags = -1L;
    // Clears the view's plain tag once mapping is done; the binding itself is stored under the
    // dataBinding key on the next line.
    this.recyclerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override // androidx.databinding.ViewDataBinding
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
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
    // Nothing is observed, so every change callback returns false and no rebind follows.
    return false;
  }

  @Override // androidx.databinding.ViewDataBinding
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }
}

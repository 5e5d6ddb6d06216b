/*
 * Concrete icon-and-title binding that maps four slots, clears the tags of the root and subtitle,
 * and registers itself on the root. On each full rebind it recolours the subtitle through
 * TextStyler and leaves the icon and title unbound.
 */
package ui.binding.icontitle;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;

import style.TextStyler;

public final class IconTitleBinding extends BaseIconTitleBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Icon and title are found by id into slots 2 and 3; the root (0) and subtitle (1) are found
    // by their layout tags.
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.title, 3);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {if (mDirtyFlags != 0) {return true;}}
    return false;
  }

  public IconTitleBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private IconTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes icon, subtitle, title in that order, hence slot 2, then 1, then
    // 3.
    super(bindingComponent, (android.view.View) root,  (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3]
);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.subtitle.setTag(null);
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Runs only when bit 0 is set, which invalidateAll does; the colour is resolved through the
      // subtitle's own context, and 70 is passed to TextStyler as it is.
      TextStyler.setTextColor(this.subtitle, this.subtitle.getContext().getColor(com.jalbedor.keyboard.R.color.mocha_ma2), (int) 70);
    }
  }
  // bit 0 (0x1L): a full rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}

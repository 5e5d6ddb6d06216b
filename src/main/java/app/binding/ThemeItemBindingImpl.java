/*
 * Concrete binding for a theme list item that watches its ThemeItem and mirrors the item's state
 * into the row. setItem registers the item and sets bit 1. onFieldChange sets bit 1 for a change
 * to all fields or bit 2 for field 16. invalidateAll sets bit 4. executeBindings takes and clears
 * those bits under the lock, then shows the progress bar only while the state is Downloading. It
 * passes the state, or null, to the state view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.providers.ThemeItem;
import com.appsflyer.R;
import com.qualeren.keyboard.themesButton.internal.list.ThemeStateView;
import com.qualeren.keyboard.utils.PlaceholderImageView;

public final class ThemeItemBindingImpl extends ThemeItemBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Only the image is found by id. Slots 1 and 2 come from the views' binding tags during
    // mapBindings, which is why their tags are cleared in the constructor.
    viewIdMap.put(R.id.image, 3);
  }

  /**
   * Initially all bits are set, so a rebind is pending until executeBindings runs.
   */
  public long dirtyFlags = -1L;

  public ThemeItemBindingImpl(DataBindingComponent bindingComponent, View view) {
    // 4 slots: the root at 0, the progress bar and state view at 1 and 2, and the image at 3.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
  }

  private ThemeItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, ((PlaceholderImageView) bindings[3]), ((ProgressBar) bindings[1]), ((ThemeStateView) bindings[2]));

    ((ConstraintLayout) bindings[0]).setTag(null);
    progressBar.setTag(null);
    themeState.setTag(null);
    view.setTag(com.jalbedor.keyboard.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Bits are copied and cleared inside the lock, so a change that arrives during binding sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ThemeItem item = this.item;

    int progressBarVisibility = 0;
    ThemeItem.ItemState itemState = null;
    // 7 is bits 1, 2 and 4 together, so replacing the item, a change to its state, or
    // invalidateAll all recompute the views.
    if ((dirtyFlags & 7L) != 0) {
        // read item.state
        if (item != null) {
          // A null item leaves itemState null, which counts as not downloading below.
          itemState = item.getState();
        }

        boolean downloading = itemState == ThemeItem.ItemState.Downloading;
        if((dirtyFlags & 7) != 0) {
          if(downloading) {
              dirtyFlags |= 16L;
          }
          else {
              dirtyFlags |= 8L;
          }
        }
        // The visibility stays 0, which is View.VISIBLE, only for Downloading. Every other state
        // and a null item give GONE; for example, a Downloaded item hides the bar.
        if (!downloading) {
          progressBarVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 7L) != 0) {
      this.progressBar.setVisibility(progressBarVisibility);
      // The state view always receives the state, including null when no item is set.
      this.themeState.setState(itemState);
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
      // Bit 4 alone is enough, because executeBindings masks with 7.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the item registered in setItem.
        return onChangeItem((ThemeItem) obj, fieldId);
    }
    return false;
  }

  private boolean onChangeItem(ThemeItem item, int fieldId) {
    // BR._all means every property may have changed.
    if (fieldId == com.jalbedor.keyboard.BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 16) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setItem(ThemeItem item) {
    // Moves the change listener from the previous item to this one, so later property changes
    // reach onFieldChange with id 0.
    updateRegistration(0, item);
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    // Binding happens later, on the rebind request, not inside this call.
    requestRebind();
  }
}

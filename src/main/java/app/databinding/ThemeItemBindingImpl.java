/*
 * Binds one theme list item by watching the ThemeView given to setTheme and copying its state onto
 * a ThemeStateView. A change can arrive through setTheme, invalidateAll or onFieldChange, and each
 * ORs a bit into dirtyFlags. executeBindings later takes and clears those bits under the lock. If
 * any bit is set and both the theme and its state are non-null, it pushes the state to the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import com.appsflyer.R;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeStateView;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeView;
import com.qualeren.keyboard.utils.PlaceholderImageView;

public final class ThemeItemBindingImpl extends ThemeItemBinding {
  /**
   * Only the image id is mapped, to slot 2; the state view has no id entry and is read from slot
   * 1, between the root and the image.
   */
  public static final SparseIntArray viewsWithIds;
  public long dirtyFlags;
  /**
   * The only view that executeBindings writes to; the parent type declares no field for it.
   */
  public final ThemeStateView themeState;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.image, 2);
  }

  // The layout's views are looked up once and shared by all fields.
  public ThemeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root, the state view and the image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
  }

  private ThemeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] keys) {
    super(bindingComponent, root, (PlaceholderImageView) keys[2]);
    this.dirtyFlags = -1L;
    ((ConstraintLayout) keys[0]).setTag(null);
    this.themeState = (ThemeStateView) keys[1];
    this.themeState.setTag(null);
    root.setTag(com.jalbedor.keyboard.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override // app.databinding.ThemeItemBinding
  public void setTheme(ThemeView theme) {
    // Registers theme in observed slot 0, so its property changes come back through onFieldChange
    // with localFieldId 0; a new theme replaces the earlier registration.
    updateRegistration(0, theme);
    this.theme = theme;
    synchronized (this) {
      // Bit 1 means the theme object itself changed; OR keeps any bits already pending from other
      // sources.
      this.dirtyFlags |= 1;
    }
    // Reports property id 17 to callbacks on this binding before the rebind is scheduled.
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override // androidx.databinding.ViewDataBinding
  public void invalidateAll() {
    synchronized (this) {
      // Bit 4 marks a full refresh; on its own it is enough for executeBindings, whose mask 7
      // covers bits 1, 2 and 4.
      this.dirtyFlags = 4;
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
    // Only slot 0, the theme, is observed; changes from any other slot are ignored.
    if (localFieldId != 0) {
      return false;
    }
    ThemeView thiz = (ThemeView) obj;
    // fieldId 0 signals a change of the whole object and sets bit 1, the same bit that setTheme
    // uses.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1;
      }
      return true;
    } else if (fieldId != 16) {
      return false;
    } else {
      synchronized (this) {
        this.dirtyFlags |= 2;
      }
      return true;
    }
  }

  @Override // androidx.databinding.ViewDataBinding
  public void executeBindings() {
    long dirtyFlags2;
    synchronized (this) {
      dirtyFlags2 = this.dirtyFlags;
      // Copying and clearing the flags inside the lock means a change that arrives during the
      // update sets fresh bits and schedules another pass instead of being lost.
      this.dirtyFlags = 0L;
    }
    ThemeView.ThemeState state = null;
    ThemeView themeView2 = this.theme;
    // 7 combines bits 1, 2 and 4. For example, flags of 2 after a property-16 change give 2 & 7 =
    // 2, so the state is read again; flags of 0 skip everything.
    long stateRead = dirtyFlags2 & 7;
    // A null theme skips the read and leaves state null.
    if (!(stateRead == 0 || themeView2 == null)) {
      state = themeView2.getState();
    }
    // The view is updated only when a bit is dirty and state is non-null, so a null theme or state
    // leaves it showing what it last had.
    if (stateRead != 0 && state != null) {
      ThemeStateView themeStateView = this.themeState;
      int themeStateViewDEFAULT_STATE_FLAG = ThemeStateView.DEFAULT_STATE_FLAG;
      Intrinsics.checkNotNullParameter(themeStateView, "view");
      Intrinsics.checkNotNullParameter(state, "state");
      themeStateView.setState(state);
    }
  }
}

/*
 * Concrete binding for the theme picker. A static table maps nine view ids to slots 1 to 9, and
 * the constructor resolves them in one pass, with the root in slot 0, and fills the parent's
 * fields. It then schedules a first rebind. Nothing is bound to data, so the dirty flag only
 * records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbedor.keyboard.R;

public final class ThemePickerBindingImpl extends ThemePickerBinding {
  /**
   * Ids map to slots 1 to 9, and slot 0 is the root ConstraintLayout; the title id is taken from a
   * different R class than the others.
   */
  public static final SparseIntArray viewIds;
  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIds = sparseIntArray;
    sparseIntArray.put(R.id.overlay, 1);
    viewIds.put(R.id.guideline, 2);
    viewIds.put(R.id.background, 3);
    viewIds.put(R.id.topHorizontalLine, 4);
    viewIds.put(com.appsflyer.R.id.title, 5);
    viewIds.put(R.id.discreteKeysText, 6);
    viewIds.put(R.id.themePickerSwitch, 7);
    viewIds.put(R.id.themePickerImage, 8);
    viewIds.put(R.id.themePickerButton, 9);
  }

  // The layout's views are looked up once and shared by all fields.
  public ThemePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 slots: the root plus the nine mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
  }

  private ThemePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Arguments follow the parent's parameter order: slot 3 is the background, 6 the text, 1 the
    // overlay, 0 the root, 9 the button, 8 the image, 7 the switch and 4 the divider.
    super(bindingComponent, root, (View) views[3], (TextView) views[6], (View) views[1], (ConstraintLayout) views[0], (Button) views[9], (ImageView) views[8], (SwitchCompat) views[7], (View) views[4]);
    // All bits stay set until invalidateAll at the end of the constructor sets the flag to 1.
    this.dirtyFlags = -1L;
    // The guideline and title have no fields but are still type-checked.
    Space guideline = (Space) views[2];
    TextView title = (TextView) views[5];
    ((ConstraintLayout) views[0]).setTag(null);
    // Stores the binding under the dataBinding key so that DataBindingUtil.getBinding on the root
    // returns it.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override // androidx.databinding.ViewDataBinding
  public void invalidateAll() {
    synchronized (this) {
      // One bit suffices because nothing is bound to data; requestRebind schedules executeBindings
      // to clear it.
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
    // No observables are registered, so no change is ever handled.
    return false;
  }

  @Override // androidx.databinding.ViewDataBinding
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }
}

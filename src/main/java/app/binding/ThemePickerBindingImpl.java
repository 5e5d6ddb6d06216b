/*
 * Concrete binding for the theme picker layout, with no bound variables. The public constructor
 * has mapBindings fill 9 slots, passes the typed views to the parent and tags the root with this
 * binding. The dirty flag only records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it without binding anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
   * Maps view ids to slots in the bindings array; slot 0 is the root FrameLayout, which is found
   * without an entry here.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.pickerContainer, 1);
    viewIdMap.put(R.id.close, 2);
    viewIdMap.put(com.appsflyer.R.id.title, 3);
    viewIdMap.put(R.id.discreteKeysText, 4);
    viewIdMap.put(R.id.themePickerSwitch, 5);
    viewIdMap.put(R.id.imageSpace, 6);
    viewIdMap.put(R.id.themePickerImage, 7);
    viewIdMap.put(R.id.themePickerButton, 8);
  }

  /**
   * All bits set at start, so a rebind counts as pending until executeBindings first runs.
   */
  public long dirtyFlags = -1L;

  public ThemePickerBindingImpl(DataBindingComponent bindingComponent, View view) {
    // 9 slots: the root at 0 plus the eight mapped ids at 1 to 8.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdMap));
  }

  private ThemePickerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The cast indexes must match viewIdMap. For example, close is slot 2 and goes to closeButton,
    // and slot 0, the root, becomes the root field.
    super(bindingComponent, view, ((ImageView) bindings[2]), ((TextView) bindings[4]), ((ConstraintLayout) bindings[1]), ((FrameLayout) bindings[0]), ((Button) bindings[8]), ((ImageView) bindings[7]), ((SwitchCompat) bindings[5]), ((TextView) bindings[3]));

    root.setTag(null);
    // The dataBinding tag lets DataBindingUtil.getBinding find this binding from the inflated
    // view.
    view.setTag(R.id.dataBinding, this);
    Space ImageSpace = ((Space) bindings[6]);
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
    // No observable fields exist, so no field change requests a rebind.
    return false;
  }
}

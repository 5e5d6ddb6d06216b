/*
 * Fills the splash binding from its inflated tree. Four ids map to slots 1 to 4, and mapBindings
 * returns five views with the root in slot 0. All five become parent fields, so no view is merely
 * cast-checked. After construction the root tag is cleared, the binding is registered on the root,
 * and a rebind is requested.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbedor.keyboard.R;

public class MochaActivationSplashBindingImpl extends MochaActivationSplashBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logo, 1);
    sViewsWithIds.put(R.id.button_wrapper, 2);
    sViewsWithIds.put(R.id.button, 3);
    sViewsWithIds.put(R.id.privacy_policy, 4);
  }

  public MochaActivationSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private MochaActivationSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[0]
        , (Button) bindings[3]
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        );
    // rootLayout is slot 0, the root view, so this clears the root's tag.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Moves dirtyFlags from -1 to 1; the field initializer ran right after super returned, before
    // this line.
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int fieldId, int variableId, Object variable) {
    return false;
  }
  // dirty flag
  public long dirtyFlags = -1;
}

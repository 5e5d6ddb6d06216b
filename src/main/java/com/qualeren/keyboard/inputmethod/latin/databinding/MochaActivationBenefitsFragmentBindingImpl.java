/*
 * Fills the benefits screen binding. The id table gives three slots, and mapBindings collects four
 * views with the root in slot 0. The private constructor passes the button, pager and indicator to
 * the parent in the order its constructor expects, not in slot order. It then clears the root's
 * tag, registers itself on the root and marks itself dirty, and executeBindings only resets that
 * flag.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.framework.activation.internal.benefits.SliderIndicatorView;
import com.qualeren.keyboard.utils.infiniteViewPager.InfiniteViewPager;
import com.jalbedor.keyboard.R;

public class MochaActivationBenefitsFragmentBindingImpl extends MochaActivationBenefitsFragmentBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imagePager, 1);
    sViewsWithIds.put(R.id.slidesIndicator, 2);
    sViewsWithIds.put(R.id.button, 3);
  }

  public MochaActivationBenefitsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private MochaActivationBenefitsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: button is slot 3 but the first view argument, so
    // reordering either side means updating these casts.
    super(bindingComponent, root
        , (Button) bindings[3]
        , (InfiniteViewPager) bindings[1]
        , (SliderIndicatorView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // No bound expressions exist, so clearing the flag is the whole rebind.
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

/*
 * Fills the success screen binding. Seven ids map to slots 1 to 7, and mapBindings returns eight
 * views with the root in slot 0. Only the finish button, slot 7, reaches the parent, while the two
 * guidelines, two images and two text views are cast and dropped. The constructor clears the root
 * tag, registers itself and requests a rebind, which only zeroes dirtyFlags because there are no
 * variables.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbedor.keyboard.R;

public class MochaActivationSuccessFragmentBindingImpl extends MochaActivationSuccessFragmentBinding {

  /**
   * Two entries use ids from com.appsflyer.R; the slot number, not where the id comes from,
   * decides where each view lands in the array.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logo, 1);
    sViewsWithIds.put(com.appsflyer.R.id.title, 2);
    sViewsWithIds.put(R.id.guideline_top, 3);
    sViewsWithIds.put(R.id.new_textview, 4);
    sViewsWithIds.put(com.appsflyer.R.id.image, 5);
    sViewsWithIds.put(R.id.guideline_bottom, 6);
    sViewsWithIds.put(R.id.finish_button, 7);
  }

  public MochaActivationSuccessFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  /**
   * A view whose type differs from these casts throws ClassCastException while the binding is
   * built.
   */
  private MochaActivationSuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (Button) bindings[7]
        );
    // the remaining views are only type-checked
    Guideline guidelineBottom = (Guideline) bindings[6];
    Guideline guidelineTop = (Guideline) bindings[3];
    ImageView image = (ImageView) bindings[5];
    ImageView logo = (ImageView) bindings[1];
    TextView newTextview = (TextView) bindings[4];
    TextView title = (TextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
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

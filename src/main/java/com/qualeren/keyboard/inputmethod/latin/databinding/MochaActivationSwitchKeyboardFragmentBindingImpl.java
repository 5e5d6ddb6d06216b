/*
 * Fills the switch-keyboard binding. Nine ids map to slots 1 to 9, and mapBindings returns ten
 * views with the root at slot 0. The switch button, text and title go to the parent, while two
 * text views, the add button, two cards and a scroll view are only cast-checked. Construction ends
 * by clearing the root tag, registering the binding on the root and requesting a rebind that just
 * resets dirtyFlags.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbedor.keyboard.R;

public class MochaActivationSwitchKeyboardFragmentBindingImpl extends MochaActivationSwitchKeyboardFragmentBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_layout, 1);
    sViewsWithIds.put(com.appsflyer.R.id.title, 2);
    sViewsWithIds.put(R.id.privacy_content_scroll, 3);
    sViewsWithIds.put(R.id.switchKeyboardText, 4);
    sViewsWithIds.put(R.id.buttons_wrapper, 5);
    sViewsWithIds.put(R.id.addButton, 6);
    sViewsWithIds.put(R.id.activateText, 7);
    sViewsWithIds.put(R.id.switchButton, 8);
    sViewsWithIds.put(R.id.switchStep, 9);
  }

  public MochaActivationSwitchKeyboardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 10 is the highest slot, 9, plus one for the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private MochaActivationSwitchKeyboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, so slot 8 comes first, then 4, then 2.
    super(bindingComponent, root
        , (ConstraintLayout) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    // the remaining views are only type-checked
    TextView activateText = (TextView) bindings[7];
    ConstraintLayout addButton = (ConstraintLayout) bindings[6];
    CardView buttonsWrapper = (CardView) bindings[5];
    CardView headerLayout = (CardView) bindings[1];
    ScrollView privacyContentScroll = (ScrollView) bindings[3];
    TextView switchStep = (TextView) bindings[9];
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
      // Any non-zero flag counts as pending, so a fresh binding stays pending until
      // executeBindings runs.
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

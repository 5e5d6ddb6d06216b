/*
 * Builds the add-keyboard screen binding from an inflated view tree. A static id table maps layout
 * ids to slots, mapBindings fills an array of nine views, and the private constructor hands the
 * add button and title to the parent. The constructor then tags the root so the binding can be
 * found from it and marks itself dirty. With no variables, executeBindings only clears the dirty
 * flag, so each rebind does no UI work.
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

public class MochaActivationAddKeyboardFragmentBindingImpl extends MochaActivationAddKeyboardFragmentBinding {

  /**
   * Id-to-slot table that leaves slot 0 for the root view, so the array size passed to mapBindings
   * is the highest slot here plus one: 8 + 1 = 9.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_layout, 1);
    sViewsWithIds.put(com.appsflyer.R.id.title, 2);
    sViewsWithIds.put(R.id.privacy_content_scroll, 3);
    sViewsWithIds.put(R.id.buttons_wrapper, 4);
    sViewsWithIds.put(R.id.addButton, 5);
    sViewsWithIds.put(R.id.activateStep, 6);
    sViewsWithIds.put(R.id.switchButton, 7);
    sViewsWithIds.put(R.id.switchStep, 8);
  }

  public MochaActivationAddKeyboardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  /**
   * Receives the filled array; any view whose type differs from these casts throws
   * ClassCastException while the binding is being built.
   */
  private MochaActivationAddKeyboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[2]
        );
    // the remaining views are only type-checked
    TextView activateStep = (TextView) bindings[6];
    CardView buttonsWrapper = (CardView) bindings[4];
    CardView headerLayout = (CardView) bindings[1];
    ScrollView privacyContentScroll = (ScrollView) bindings[3];
    ConstraintLayout switchButton = (ConstraintLayout) bindings[7];
    TextView switchStep = (TextView) bindings[8];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registering under R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
    // instance later.
    root.setTag(R.id.dataBinding, this);
    // Changes dirtyFlags from its initial -1 to 1 and schedules a rebind; the field initializer
    // ran right after super returned.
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
      // Any non-zero value counts as pending, including the initial -1.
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

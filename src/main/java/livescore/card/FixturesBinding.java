/*
 * Concrete binding for the fixtures layout, whose only bound content is the included share card at
 * slot 1. It links the card back to itself as container and forwards invalidation, pending checks
 * and binding execution to the card. Its own dirty bits record either a full rebind or a change
 * the card reports.
 */
package livescore.card;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalbedor.keyboard.R;

public final class FixturesBinding extends BaseFixturesBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Nine slots, matching the count passed to mapBindings; entry 0 describes the includes inside
    // the view in slot 0, the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // IncludedLayouts
    final String[] textSizeLayOutIncludedLayout = {"share_card_layout"};
    // The share_card_layout include fills slot 1, which the constructor casts to
    // BaseFixtureItemBinding.
    final int[] textSizeIdIncludedLayout = { 1 };
    final int[] textSizeLayoutIncludedLayout = { R.layout.share_card_layout };
    sIncludes.layouts[0] = textSizeLayOutIncludedLayout;
    sIncludes.indexes[0] = textSizeIdIncludedLayout;
    sIncludes.layoutIds[0] = textSizeLayoutIncludedLayout;
  }

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.draggable_view, 2);
    sViewsWithIds.put(R.id.error_text, 3);
    sViewsWithIds.put(R.id.error_bottom_line, 4);
    sViewsWithIds.put(R.id.fixtures_recycler_view, 5);
    sViewsWithIds.put(R.id.no_upcoming_matches_text, 6);
    sViewsWithIds.put(R.id.error, 7);
    sViewsWithIds.put(R.id.abcBar, 8);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {if (mDirtyFlags != 0) {return true;}}
    // The card's dirty state counts here because executeBindings forwards to the card.
    if (includedCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public FixturesBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FixturesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, (android.view.View) root, (com.qualeren.keyboard.framework.AbcBarView)bindings[8], (android.view.View) bindings[2], (androidx.constraintlayout.widget.Group)bindings[7], (android.view.View) bindings[4], (android.widget.TextView) bindings[3], (com.qualeren.keyboard.framework.internal.ExpandableRecyclerView)bindings[5], (android.widget.TextView) bindings[6], (BaseFixtureItemBinding) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // register this binding as the container of the included card
    ViewDataBinding includedBinding = this.includedCard;
    if (includedBinding != null) {
      // Marks this binding as the card's container, so the card's rebind requests are routed
      // through this binding.
      includedBinding.mContainingBinding = this;
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The card is invalidated too, so a full rebind of this layout also redoes every view of the
    // card.
    includedCard.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object variable) {
    switch (localFieldId) {
        // Local field 0 is the included card; every other id reports no change.
        case 0 :
            return id((BaseFixtureItemBinding) variable, fieldId);
    }
    return false;
  }
  private boolean id(BaseFixtureItemBinding variable, int fieldId) {
    // Only field id 0 on the card sets bit 0 and returns true, which asks for a rebind; any other
    // field id is ignored.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the included card's pending bindings in this same pass, after this binding's bits are
    // cleared.
    executeBindingsOn(includedCard);
  }
  // bit 0 (0x1L): the included card changed, bit 1 (0x2L): a full rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}

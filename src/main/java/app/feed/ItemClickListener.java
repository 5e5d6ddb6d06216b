/*
 * Forwards a click on a shop item to the adapter's onItemClick callback, with the item bound at
 * construction.
 */
package app.feed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import home.ItemModel;

// Click listener for shop items
public final class ItemClickListener implements View.OnClickListener {
  public final ShopAdapter owner;
  public final ItemModel item;

  public ItemClickListener(ShopAdapter owner, ItemModel item) {
    this.owner = owner;
    this.item = item;
  }

  @Override public void onClick(View v) {
    ShopAdapter adapter = owner;
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    ItemModel item = this.item;
    // Throws NullPointerException if no item was bound.
    Intrinsics.checkNotNullExpressionValue(item, "item");
    adapter.onItemClick.invoke(item);
  }
}

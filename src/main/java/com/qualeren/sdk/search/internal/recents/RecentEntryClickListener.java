/*
 * Passes one recent-search entry to its adapter's onSearchRemoved callback when its view is
 * clicked.
 */
package com.qualeren.sdk.search.internal.recents;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecentEntryClickListener implements View.OnClickListener {
  public final RecentSearchesAdapter owner;
  public final String entry;

  public RecentEntryClickListener(RecentSearchesAdapter owner, String entry) {
    this.owner = owner;
    this.entry = entry;
  }

  @Override
  public final void onClick(View view) {
    RecentSearchesAdapter adapter = this.owner;
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    // The callback is looked up at click time, so one set after this listener was made still
    // fires. While the callback is null, the click does nothing.
    Function1 function1 = adapter.onSearchRemoved;
    if (function1 != null) {
      String entry = this.entry;
      Intrinsics.checkNotNullExpressionValue(entry, "entry");
      function1.invoke(entry);
    }
  }
}

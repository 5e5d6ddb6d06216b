/*
 * Runs a stored no-argument callback when a view is clicked; the variant number only chooses which
 * name the null check reports.
 */
package com.qualeren.sdk.search.internal.viewholder;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
  public final int variant;
  public final Function0 callback;

  public ActionClickListener(Function0 function0, int i) {
    this.variant = i;
    this.callback = function0;
  }

  @Override
  public final void onClick(View view) {
    int i = this.variant;
    Function0 function0 = this.callback;
    // Variant 0 checks under "$onClick", and every other value falls to default and checks under
    // "$onCopyClicked". Both branches then invoke the callback, and the check throws if it is
    // null.
    switch (i) {
      case 0:
        Intrinsics.checkNotNullParameter(function0, "$onClick");
        function0.invoke();
        return;
      default:
        Intrinsics.checkNotNullParameter(function0, "$onCopyClicked");
        function0.invoke();
        return;
    }
  }
}

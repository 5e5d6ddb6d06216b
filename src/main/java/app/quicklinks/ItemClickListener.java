/*
 * Click listener for one quick link item that forwards the position captured at construction to
 * the adapter's onItemClick callback.
 */
package app.quicklinks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

	public final QuickLinksAdapter outer;
	public final int position;

	public ItemClickListener(QuickLinksAdapter quickLinksAdapter, int i) {
		this.outer = quickLinksAdapter;
		this.position = i;
	}

	@Override
	public final void onClick(View it) {
		QuickLinksAdapter adapter = this.outer;
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		// The stored position is used rather than one read from the clicked view, so it stays
		// fixed for this listener.
		adapter.onItemClick.invoke(position);
	}
}

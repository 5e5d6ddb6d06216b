/*
 * Handles clicks in the search widget's popup menu: one item turns personalised search off and
 * collapses the widget, another clears recent searches through the view model. Returning true
 * marks the click as handled; any other item returns false.
 */
package com.qualeren.sdk.search;

import android.animation.ValueAnimator;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.qualeren.sdk.search.internal.vm.ClearRecentSearchesClickedCoroutine;
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel;
import com.jalbedor.keyboard.R;

public final class SearchMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    public final MochaSearchWidget widget;

    public SearchMenuClickListener(MochaSearchWidget widget) {
        this.widget = widget;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MochaSearchWidget mochaSearchWidget = widget;
        int itemId = item.getItemId();
        if (itemId == R.id.action_search_off) {
            mochaSearchWidget.getViewModel$keyboard_sdk_release().setPersonalisedSearchEnabled(false);
            // The widget's shared animator gets new start and end values each time, so the
            // collapse runs from the current height down to 0; a height of 240 animates from 240
            // to 0.
            ValueAnimator valueAnimator = mochaSearchWidget.searchWidgetCollapseAnimator;
            valueAnimator.setIntValues(mochaSearchWidget.getHeight(), 0);
            valueAnimator.start();
            return true;
        }
        else if (itemId != R.id.action_clear_all) {
            return false;
        }
        else {
            SearchWidgetViewModel viewModel$keyboard_sdk_release = mochaSearchWidget.getViewModel$keyboard_sdk_release();
            // Null check only; the result is unused.
            viewModel$keyboard_sdk_release.getClass();
            viewModel$keyboard_sdk_release.launch(new ClearRecentSearchesClickedCoroutine(viewModel$keyboard_sdk_release));
            return true;
        }
    }
}

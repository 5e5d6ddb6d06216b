/*
 * Runs one of three click actions chosen by kind. Kind 0 hands a news list item to the adapter's
 * onActionClick, 1 logs and presses a toolbar button and then refreshes the expand button, and any
 * other value hands a filter item's model to the filter adapter. owner and button are cast
 * differently for each kind, so a mismatched pair throws ClassCastException on click.
 */
package app.feed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.di2.AppComponent;
import app.di2.AppDependencies;

import analytics.AnalyticsEvent;
import analytics.AnalyticsScreen;

import app.keyboard.ui2.ToolbarButton;

import app.mivilor.FilterAdapter;
import app.mivilor.MiviLor;

import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import socialhubbinding.MiviLorFilterItemBinding;

import home.ListItem;

// Shared click listener; kind selects which action runs
public final class ButtonClickListener implements View.OnClickListener {
  public final Object owner;
  public final Object button;
  public final int kind;

  public ButtonClickListener(int kind, Object owner, Object button) {
    this.kind = kind;
    this.owner = owner;
    this.button = button;
  }

  @Override public void onClick(View v) {
    switch (kind) {

      case 0: {
        ListItem it = (ListItem) button;
        NewsAdapter adapter = (NewsAdapter) owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "item");
        // This goes to onActionClick, whereas ToolbarClickListener kind 0 sends the same kind of
        // item to onItemClick.
        adapter.onActionClick.invoke(it);
        break;
      }

      case 1: {
        ToolbarButton toolbarButton = (ToolbarButton) owner;
        ToolbarView toolbarView = (ToolbarView) button;
        Intrinsics.checkNotNullParameter(toolbarButton, "$button");
        Intrinsics.checkNotNullParameter(toolbarView, "this$0");
        String label = toolbarButton.label;
        if(label != null) {
          // The dependency holder is needed only for a labelled button; an unlabelled one skips
          // both the lookup and its uninitialized-component exception.
          AppComponent component = AppDependencies.Holder.instance;
          if(component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
          }

          AnalyticsEvent clickEvent = AnalyticsEvent.EventFactory.buttonTapped(label, AnalyticsScreen.TOOLBAR, toolbarButton.tooltip, null);
          component.getLogger().logEvent(clickEvent);
        }

        // Press and refresh run for every button, and the expand button state is updated after the
        // press.
        ToolbarView.handleButtonPress(toolbarButton);
        toolbarView.updateExpandButtonState();
        break;
      }

      default: {
        MiviLorFilterItemBinding toolbarState = (MiviLorFilterItemBinding) owner;
        FilterAdapter adapter = (FilterAdapter) button;
        MiviLor.MiviLorFilterView filter;
        {
          Intrinsics.checkNotNullParameter(toolbarState, "$this_apply");
          Intrinsics.checkNotNullParameter(adapter, "this$0");
          filter = toolbarState.getModel();
        }

        // A binding without a model ignores the click.
        if(filter != null) {
          adapter.onItemClick.invoke(filter);
        }

        break;
      }
    }
  }
}

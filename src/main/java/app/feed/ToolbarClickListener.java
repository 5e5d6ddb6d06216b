/*
 * Runs one of two click actions chosen by kind. Kind 0 passes a news item to the adapter's
 * onItemClick, and any other value logs and presses a toolbar button. owner and button swap roles
 * between the two cases, so each must match the casts of its kind.
 */
package app.feed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.di2.AppComponent;
import app.di2.AppDependencies;

import analytics.AnalyticsBackend;
import analytics.AnalyticsEvent;
import analytics.AnalyticsScreen;

import app.keyboard.ui2.ToolbarButton;

import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import home.ListItem;

// Shared click listener; kind selects which action runs
public final class ToolbarClickListener implements View.OnClickListener {
  public final Object owner;
  public final Object button;
  public final int kind;

  public ToolbarClickListener(int kind, Object owner, Object button) {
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
        adapter.onItemClick.invoke(it);
        break;
      }
      default: {
        ToolbarView toolbarView = (ToolbarView) owner;
        ToolbarButton toolbarButton = (ToolbarButton) button;
        Intrinsics.checkNotNullParameter(toolbarView, "this$0");
        Intrinsics.checkNotNullParameter(toolbarButton, "$button");

        // Unlike ButtonClickListener, the component is required here even for an unlabelled
        // button.
        AppComponent component = AppDependencies.Holder.instance;
        if(component == null) {
          Intrinsics.throwUninitializedPropertyAccessException("component");
          throw null;
        }
        AnalyticsBackend analytics = component.getLogger();
        String label = toolbarButton.label;
        if(label != null) {
          // A labelled button logs two events in turn: the return-button event carrying its label
          // as name, then the standard tap event on the TOOLBAR screen.
          AnalyticsEvent event = new AnalyticsEvent("bli_return_button", 4);
          event.putString("name", label);
          analytics.logEvent(event);
          AnalyticsEvent clickEvent = AnalyticsEvent.EventFactory.buttonTapped(label, AnalyticsScreen.TOOLBAR, toolbarButton.tooltip, null);
          analytics.logEvent(clickEvent);
        }

        // Runs for every button; this path does not refresh the expand button state.
        ToolbarView.handleButtonPress(toolbarButton);
        break;
      }
    }

  }
}

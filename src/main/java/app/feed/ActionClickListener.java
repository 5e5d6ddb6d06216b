/*
 * Runs one of three click actions chosen by kind, with owner and button cast to the types that
 * action needs. Kind 0 passes a banner to the adapter's listener, 1 logs and performs an expanded
 * toolbar button, and any other value passes an emoji string to a callback. A kind paired with the
 * wrong objects fails with ClassCastException on click.
 */
package app.feed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.keyboard.ui2.ToolbarButton;

import analytics.AnalyticsEvent;
import analytics.AnalyticsScreen;

import home.BannerItem;

import keyboard.expand.ExpandedButtonsPresenter;

import kotlin.jvm.functions.Function1;

// Shared click listener; kind selects which action runs
public final class ActionClickListener implements View.OnClickListener {
  public final Object owner;
  public final Object button;
  public final int kind;

  public ActionClickListener(int kind, Object owner, Object button) {
    this.kind = kind;
    this.owner = owner;
    this.button = button;
  }

  @Override public void onClick(View v) {
    switch (kind) {
      case 0: {
        PlaceholderAdapter adapter = (PlaceholderAdapter) owner;
        BannerItem item = (BannerItem) button;
        Function1 listener;
        {
          Intrinsics.checkNotNullParameter(adapter, "this$0");
          Intrinsics.checkNotNullParameter(item, "$banner");
          listener = adapter.listener;
        }
        listener.invoke(item);
        break;
      }
      case 1: {
        ToolbarButton toolbarButton = (ToolbarButton) owner;
        ExpandedButtonsPresenter presenter = (ExpandedButtonsPresenter) button;
        String label;
        {
          Intrinsics.checkNotNullParameter(toolbarButton, "$button");
          Intrinsics.checkNotNullParameter(presenter, "this$0");
          label = toolbarButton.label;
        }
        if(label != null) {
          // Only labelled buttons are logged, on the MORE screen and with the button's tooltip.
          AnalyticsEvent event = AnalyticsEvent.EventFactory.buttonTapped(label, AnalyticsScreen.MORE, toolbarButton.tooltip, null);
          presenter.analytics.logEvent(event);
        }


        // Runs whether or not a label exists; keyboard analytics is recorded before the button's
        // own action.
        presenter.keyboardAnalytics.onButtonClicked(toolbarButton);
        toolbarButton.onAction();
        break;
      }
      default:
        Function1 clickListener = (Function1) owner;
        String bottomEmoji = (String) button;
        // Intrinsics throws NullPointerException here if either captured value is null.
        Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
        Intrinsics.checkNotNullParameter(bottomEmoji, "$bottomEmoji");
        clickListener.invoke(bottomEmoji);
        break;
    }
  }
}

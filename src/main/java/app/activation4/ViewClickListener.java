/*
 * Routes a view click to one of seven actions chosen by kind: cases 0 to 5, plus a default that
 * covers every other value. owner holds the object each action works on and is cast to that
 * action's type, so pairing a kind with the wrong owner fails with ClassCastException only when
 * the click happens. The actions record a get_started event and a tac_accepted flag, fire a
 * toolbar expand callback, forward to a presenter or a plain callback, launch a product click,
 * handle a browser home tap, or hide a tooltip while logging a tap. No state is shared between
 * cases beyond the two final fields.
 */
package app.activation4;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import app.keyboard.ui2.Navigator;
import app.keyboard.ui2.ToolbarHandler;

import app.chat.GarmeRiaScreenView;

import app.mivilor.MiviLor;
import app.mivilor.MiviLorView;

import analytics.AnalyticsEvent;
import analytics.AnalyticsScreen;

import assist.GarmeRiaTooltipPresenter;

import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.sdk.Product;
import com.qualeren.sdk.search.MochaSearchWidget;
import com.qualeren.sdk.search.internal.viewholder.SearchProductViewHolder;
import com.qualeren.sdk.search.internal.vm.OnClickProductCoroutine;
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel;
import com.jalbedor.browser.presentation.screen.BrowserToolbarView;
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView;

import app.analytics.Analytics;

import kotlin.jvm.functions.Function1;

public final class ViewClickListener implements View.OnClickListener {
  public final Object owner;
  /**
   * Picks the branch in onClick and is fixed when the listener is built.
   */
  public final int kind;

  public ViewClickListener(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override public void onClick(View v) {
    switch (kind) {
      case 0: {
        ActivationSplashFragment fragment = (ActivationSplashFragment) owner;

        // Accept the terms and proceed
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ActivationViewModel viewModel = fragment.getViewModel();
        viewModel.trackEvent("get_started");
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the flag already reads true when showNextScreen runs.
        viewModel.getPreferences().edit().putBoolean("tac_accepted", true).apply();
        viewModel.showNextScreen();
        break;
      }

      case 1: {
        ToolbarView toolbarView = (ToolbarView) owner;
        Intrinsics.checkNotNullParameter(toolbarView, "this$0");
        toolbarView.getOnExpandPressed().invoke();
        // The button state is refreshed after the callback, so it is computed once the callback
        // has run.
        toolbarView.updateExpandButtonState();
        break;
      }

      case 2: {
        MiviLorView hubView = (MiviLorView) owner;
        Intrinsics.checkNotNullParameter(hubView, "this$0");
        MiviLor.MiviLorPresenter hubPresenter = hubView.presenter;
        if(hubPresenter != null) {
          hubPresenter.onActionClicked();
          return;
        } else {
          // This call throws UninitializedPropertyAccessException, so the throw null below is
          // never reached; it only marks the branch as ending for the compiler.
          Intrinsics.throwUninitializedPropertyAccessException("presenter");
          throw null;
        }
      }

      case 3:
        ((Function1) owner).invoke(v);
        break;

      case 4: {
        SearchProductViewHolder holder = (SearchProductViewHolder) owner;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Product product = holder.product;
        SearchWidgetViewModel viewModel;
        // With no product bound to the holder, the click does nothing.
        if(product != null) {
          viewModel = holder.viewModel;
          if(viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
          } else {
            // Read at click time so it matches the holder's current slot; RecyclerView reports
            // NO_POSITION (-1) when the holder has no position.
            int position = holder.getAdapterPosition();
            viewModel.launch(new OnClickProductCoroutine(product, viewModel, position));
            return;
          }
        }
        break;
      }

      case 5:
        BrowserToolbarView.onHomeClicked((BrowserToolbarView) owner);
        break;

      // Reached for any kind other than 0 to 5.
      default: {
        GarmeRiaTooltipToolbarView tooltipView;
        {
          tooltipView = (GarmeRiaTooltipToolbarView) owner;
          // Back/close action of the Garmeria tooltip
          Intrinsics.checkNotNullParameter(tooltipView, "this$0");
          Handler handler = tooltipView.getHandler();
          Runnable dismissRunnable = tooltipView.hideRunnable;
          // The pending hide is removed before it is run directly, so the hide happens now and
          // does not run a second time when its delay expires.
          handler.removeCallbacks(dismissRunnable);
          dismissRunnable.run();
          GarmeRiaTooltipPresenter tooltipPresenter = tooltipView.presenter;

          Navigator navigator = tooltipPresenter.navigator;
          // Captured before navigator.reset at the end, so the event refers to the page that was
          // showing when the close was tapped.
          ToolbarHandler page = navigator.currentPage();

          Analytics sessionTracker = tooltipPresenter.sessionTracker;
          AnalyticsEvent.EventFactory factory = AnalyticsEvent.EventFactory;
          AnalyticsScreen pageScreen = page != null ? page.getAnalyticsScreen() : null;
          // Falls back to TOOLBAR when there is no current page or the page gives no screen.
          AnalyticsScreen ANALYTICS_SCREEN = AnalyticsScreen.TOOLBAR;
          if (pageScreen != null) {
            ANALYTICS_SCREEN = pageScreen;
          }

          AnalyticsEvent event = AnalyticsEvent.EventFactory.buttonTapped("x", ANALYTICS_SCREEN, null, null);
          // Only Garmeria pages attach the stored topic_id as session_id, and only when one is
          // stored.
          if(page instanceof GarmeRiaScreenView) {
            SharedPreferences preferences = sessionTracker.getStorage().getPreferences();
            String topicId = preferences.getString("topic_id", null);
            if(topicId != null) {
              event.putString("session_id", topicId);
            }

          }

          sessionTracker.getLogger().track(event);
          // Reset comes after tracking, so the logged event still carries the page read above.
          navigator.reset();
          return;
        }
      }
    }

  }
}

/*
 * Routes clicks for four unrelated screens through one listener and casts the target according to
 * kind. Kind 0 applies the selected theme in the theme picker, kind 1 starts keyboard activation
 * from the welcome screen, kind 2 loads more items in MiviLor, and any other kind moves forward in
 * the browser toolbar. A missing late-initialized property that a case relies on throws an
 * uninitialized property exception.
 */
package app.themes;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsBackend;
import analytics.AnalyticsEvent;
import analytics.AnalyticsScreen;

import android.view.View;

import app.activation.ActivationHost;
import app.activation.ActivationLauncher;

import app.activation2.ActivationPageNavigator;

import app.di2.AppComponent;
import app.di2.AppDependencies;

import app.mivilor.MiviLor;
import app.mivilor.MiviLorView;

import app.themes2.BundledKeyboardTheme;

import onboarding.WelcomePresenter;

import com.jalbedor.browser.presentation.screen.BrowserToolbarView;

import welcome.WelcomeFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Its type must match kind, or the cast throws ClassCastException when the click arrives.
     */
    public final Object target;

    public ToolbarClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnalyticsEvent.EventFactory eventFactory = AnalyticsEvent.EventFactory;
        switch (this.kind) {
            case 0: {
                ThemePickerDialog themePickerDialog = (ThemePickerDialog) this.target;
                int companionValue = ThemePickerDialog.companion;
                Intrinsics.checkNotNullParameter(themePickerDialog, "this$0");
                ThemePickerPresenter presenter = (ThemePickerPresenter) themePickerDialog.getPresenter();
                BundledKeyboardTheme selectedTheme = presenter.getSelectedTheme();
                // With no selected theme or no attached view, the click does nothing, not even log
                // the analytics event.
                if (selectedTheme != null) {
                    ThemePickerView themePickerView = presenter.view;
                    if (themePickerView != null) {
                        String screenName = AnalyticsScreen.THEME_PICKER.name;
                        String themeId = presenter.themeId;
                        if (themeId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("themeId");
                            throw null;
                        }
                        AnalyticsEvent event = AnalyticsEvent.EventFactory.buttonTapped("apply", new AnalyticsScreen(screenName, themeId), null, null);
                        presenter.analytics.logEvent(event);
                        // A null border state counts as no borders, the same as FALSE.
                        boolean bordered = Intrinsics.areEqual(presenter.borderSwitchedState, Boolean.TRUE);
                        presenter.themeApplier.applyTheme(selectedTheme, bordered);
                        // The theme is applied before the view closes, and the callback from
                        // getOnRetry runs last, only when it is non-null.
                        themePickerView.close();
                        Function0<Unit> onApplied = presenter.callbacks.getOnRetry();
                        if (onApplied != null) {
                            onApplied.invoke();
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                }
                return;
            }
            case 1: {
                WelcomeFragment welcomeFragment = (WelcomeFragment) this.target;
                int companionValue = WelcomeFragment.companion;
                Intrinsics.checkNotNullParameter(welcomeFragment, "this$0");
                WelcomePresenter presenter = welcomeFragment.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                ((AnalyticsBackend) presenter.analytics).logEvent(AnalyticsEvent.EventFactory.buttonTapped("add_keyboard", AnalyticsScreen.WELCOME, null, null));
                // The navigator field is cast to ActivationPageNavigator, and the getClass call
                // throws NullPointerException if it is null, before the activation host is
                // reached.
                ActivationPageNavigator activationPageNavigator = (ActivationPageNavigator) presenter.navigator;
                activationPageNavigator.getClass();
                ActivationLauncher activationLauncher = ActivationLauncher.INSTANCE;
                // The global component in AppDependencies.Holder must be set before this click.
                // Otherwise an uninitialized property exception is thrown after the analytics
                // event has already been logged.
                AppComponent component = AppDependencies.Holder.component;
                if (component == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("component");
                    throw null;
                }
                ((ActivationHost) component.activationHostProvider.get()).attach(activationPageNavigator.getActivity(), () -> { activationPageNavigator.showStepFour(); return Unit.INSTANCE; });
                return;
            }
            case 2: {
                MiviLorView miviLorView = (MiviLorView) this.target;
                Intrinsics.checkNotNullParameter(miviLorView, "this$0");
                MiviLor.MiviLorPresenter presenter = miviLorView.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // Kind 2 only forwards the click to the presenter's loadMore.
                presenter.loadMore();
                return;
            }
            default:
                // Kind 3 and any other unmatched value go to the browser's forward handler.
                BrowserToolbarView.onForwardClicked((BrowserToolbarView) this.target);
                return;
        }
    }
}

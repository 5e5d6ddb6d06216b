/*
 * Sends a click to a handler chosen by the type given at construction. Type 0 tells the
 * HomeFragment's presenter the shop button was clicked. Type 1 logs a clipboard tap and calls the
 * ToolbarView's clipboard callback. Any other value forwards to the ThemeButtonViewImpl's
 * presenter. Target is cast to the class its case expects.
 */
package home;

import android.view.View;

import analytics.AnalyticsEvent;
import analytics.AnalyticsScreen;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import app.di2.AppComponent;
import app.di2.AppDependencies;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.theme.picker.ThemeButtonViewImpl;

// Shared click listener; the type selects which target handles the click.
public final class ToolbarActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ToolbarActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ThemeButtonViewImpl themeButtonViewImpl;
        switch (this.type) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                homeFragment.getPresenter().onShopButtonClicked();
                return;
            case 1:
                ToolbarView toolbarView = (ToolbarView) this.target;
                Intrinsics.checkNotNullParameter(toolbarView, "this$0");
                // The app component is read from a static holder; if it was never set, the click
                // throws UninitializedPropertyAccessException before anything is logged.
                AppComponent a2 = AppDependencies.Holder.component;
                if (a2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("component");
                    throw null;
                }
                AnalyticsEvent.EventFactory companion = AnalyticsEvent.EventFactory;
                AnalyticsScreen analyticsScreen = AnalyticsScreen.CLIPBOARD_SUGGESTIONS;
                // The tap is logged even when no clipboard callback is set.
                a2.getLogger().logEvent(AnalyticsEvent.EventFactory.buttonTapped("clipboard", analyticsScreen, null, null));
                Function0<Unit> function0 = toolbarView.getOnClipboardClicked();
                // A null callback is allowed; the click then only logs.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                // Any type other than 0 and 1 ends up here.
                themeButtonViewImpl = (ThemeButtonViewImpl) this.target;
                Intrinsics.checkNotNullParameter(themeButtonViewImpl, "this$0");
                themeButtonViewImpl.presenter.onButtonClicked();
                return;
        }
    }
}

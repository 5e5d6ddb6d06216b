/*
 * Handles the borders switch on the theme picker. Once the presenter is initialized, it logs a
 * show_borders or hide_borders tap on the theme picker screen, tagged with the theme id. While a
 * view is attached, it then mirrors the new state into the view and the presenter, rebuilds the
 * preview and refreshes the view.
 */
package app.themes;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsEvent;
import analytics.AnalyticsScreen;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class ThemeBordersListener implements CompoundButton.OnCheckedChangeListener {

    public final ThemePickerDialog dialog;

    public ThemeBordersListener(ThemePickerDialog themePickerDialog) {
        this.dialog = themePickerDialog;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int companionValue = ThemePickerDialog.companion;
        ThemePickerDialog themePickerDialog = this.dialog;
        Intrinsics.checkNotNullParameter(themePickerDialog, "this$0");
        ThemePickerPresenter presenter = (ThemePickerPresenter) themePickerDialog.getPresenter();
        if (presenter.initialized) {
            AnalyticsEvent.EventFactory eventFactory = AnalyticsEvent.EventFactory;
            String eventName = checked ? "show_borders" : "hide_borders";
            String screenName = AnalyticsScreen.THEME_PICKER.name;
            String themeId = presenter.themeId;
            // themeId is a late-initialized presenter property, so reaching this point without it
            // set throws an uninitialized property exception.
            if (themeId != null) {
                presenter.analytics.logEvent(AnalyticsEvent.EventFactory.buttonTapped(eventName, new AnalyticsScreen(screenName, themeId), null, null));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("themeId");
                throw null;
            }
        }
        ThemePickerView themePickerView = presenter.view;
        // With no attached view, the stored border state is also left unchanged.
        if (themePickerView != null) {
            themePickerView.setBorderSwitched(checked);
            // The apply button later reads this value and treats only TRUE as bordered.
            presenter.borderSwitchedState = Boolean.valueOf(checked);
            Drawable drawable = presenter.createPreviewDrawable();
            // A null drawable keeps the current preview, but updateView still runs.
            if (drawable != null) {
                themePickerView.showPreview(drawable);
            }
            presenter.updateView();
        }
    }
}

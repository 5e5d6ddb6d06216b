/*
 * On any LiveData change, ignores the value and reloads the presenter's current settings into its
 * view, then hides the loading indicator.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import androidx.lifecycle.Observer;

import java.util.List;

public final class PresenterRefreshObserver implements Observer {

    public final SettingsPresenter presenter;

    public PresenterRefreshObserver(final SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(final Object o) {
        final SettingsPresenter presenter = this.presenter;
        final SettingsContract.View view = presenter.view;
        // Without a view nothing happens. A missing model or a null settings list still hides
        // loading but leaves the shown items unchanged.
        if (view != null) {
            final SettingsContract.Model model = presenter.model;
            if (model != null) {
                final List<SettingItemData> settings = model.getSettings();
                if (settings != null) {
                    view.showItems(settings);
                }
            }
            view.hideLoading();
        }
    }
}

/*
 * On click, builds an item list from the row's linked-settings supplier and hands it to the
 * settings view's showItems.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

public final class ChevronLinkClickListener implements View.OnClickListener
{
    public final SettingsView settingsView;
    public final SettingItemData.ChevronLinkData settingItemData;
    
    public ChevronLinkClickListener(final SettingsView settingsView, final SettingItemData.ChevronLinkData settingItemData) {
        this.settingsView = settingsView;
        this.settingItemData = settingItemData;
    }
    
    @Override
    public final void onClick(final View view) {
        final SettingsView settingsView = this.settingsView;
        final SettingItemData.ChevronLinkData settingItemData = this.settingItemData;
        // The supplier runs on each click, so the list reflects state at click time rather than at
        // the time the row was bound.
        settingsView.showItems(settingItemData.linkedSettings.invoke());
    }
}

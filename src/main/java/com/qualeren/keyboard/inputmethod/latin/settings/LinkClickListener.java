/*
 * On click, evaluates the link's linked-settings supplier and passes the resulting items to the
 * settings view's showItems; it reads plain link data rather than chevron link data.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

public final class LinkClickListener implements View.OnClickListener
{
    public final SettingsView settingsView;
    public final SettingItemData.LinkData settingItemData;
    
    public LinkClickListener(final SettingsView settingsView, final SettingItemData.LinkData settingItemData) {
        this.settingsView = settingsView;
        this.settingItemData = settingItemData;
    }
    
    @Override
    public final void onClick(final View view) {
        final SettingsView settingsView = this.settingsView;
        final SettingItemData.LinkData settingItemData = this.settingItemData;
        // Evaluated on each click, not cached.
        settingsView.showItems(settingItemData.linkedSettings.invoke());
    }
}

/*
 * Confirms a picker dialogue: runs the picker item's pending submit action, replaces it, and hides
 * the overlay that holds the dialogue.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

public final class PositiveClickListener implements View.OnClickListener
{
    public final SettingsView.SettingPickerItem pickerItem;
    public final SettingsView settingsView;
    
    public PositiveClickListener(final SettingsView.SettingPickerItem pickerItem, final SettingsView settingsView) {
        this.pickerItem = pickerItem;
        this.settingsView = settingsView;
    }
    
    @Override
    public final void onClick(final View view) {
        final SettingsView.SettingPickerItem pickerItem = this.pickerItem;
        final SettingsView settingsView = this.settingsView;
        // Run the pending submit action, then replace it with the default one.
        pickerItem.submitAction.invoke();
        // Because the action is replaced after the call, a second confirm with no new selection
        // does not run the previous submit again.
        pickerItem.submitAction = SetNoOpAction.INSTANCE;
        settingsView.viewsHandler.hideOverlay();
    }
}

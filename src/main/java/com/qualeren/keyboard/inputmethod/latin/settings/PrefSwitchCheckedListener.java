/*
 * Sends a preference switch's new checked state through updateSetting, and undoes the change when
 * the switch is disabled or the update returns false.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

public final class PrefSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    public final SettingItemData.SwitchItemPrefData settingItemData;
    public final SwitchCompat switchCompat;
    
    public PrefSwitchCheckedListener(final SwitchCompat switchCompat, final SettingItemData.SwitchItemPrefData settingItemData) {
        this.switchCompat = switchCompat;
        this.settingItemData = settingItemData;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        final SwitchCompat switchCompat = this.switchCompat;
        final SettingItemData.SwitchItemPrefData settingItemData = this.settingItemData;
        // A disabled switch skips the update entirely and goes straight to the revert.
        if (switchCompat.isEnabled()) {
            final Boolean value = isChecked;
            // Example: turning the switch on calls updateSetting with true. A false result sets it
            // back to off, which fires this listener again with false.
            if (settingItemData.updateSetting.invoke(settingItemData, value).booleanValue()) {
                return;
            }
        }
        // The update was refused: revert the switch.
        switchCompat.setChecked(isChecked ^ true);
    }
}

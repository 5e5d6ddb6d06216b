/*
 * Copies a checkbox's new checked state into its CheckBoxSetting and then notifies that setting of
 * the change.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.widget.CompoundButton;

public final class CheckBoxCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    public final CheckBoxSetting setting;
    
    public CheckBoxCheckedListener(final CheckBoxSetting setting) {
        this.setting = setting;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        final CheckBoxSetting setting = this.setting;
        // The field is written before the notification, so anything reacting to the notification
        // reads the new value.
        setting.checked = isChecked;
        setting.notifyCheckedChanged(isChecked);
    }
}

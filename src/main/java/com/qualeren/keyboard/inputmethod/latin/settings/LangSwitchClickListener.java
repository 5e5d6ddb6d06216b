/*
 * Handles a click on a language switch after the switch has already toggled itself. If the item's
 * isEnabled supplier allows the change, the new checked state goes to handleSwitch; otherwise the
 * toggle is reversed.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class LangSwitchClickListener implements View.OnClickListener
{
    public final SwitchCompat switchCompat;
    public final SettingItemData.SwitchItemLangData settingItemData;
    
    public LangSwitchClickListener(final SettingItemData.SwitchItemLangData settingItemData, final SwitchCompat switchCompat) {
        this.settingItemData = settingItemData;
        this.switchCompat = switchCompat;
    }
    
    @Override
    public final void onClick(final View view) {
        final SettingItemData.SwitchItemLangData settingItemData = this.settingItemData;
        final SwitchCompat switchCompat = this.switchCompat;
        if (settingItemData.isEnabled.invoke().booleanValue()) {
            // isChecked already holds the post-toggle value; for example, a switch that was off
            // reports true here.
            final Boolean value = switchCompat.isChecked();
            settingItemData.handleSwitch.invoke(value);
        }
        else {
            // Change not allowed: undo the toggle.
            switchCompat.setChecked(switchCompat.isChecked() ^ true);
        }
    }
}

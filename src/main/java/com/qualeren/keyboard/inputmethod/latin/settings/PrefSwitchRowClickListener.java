/*
 * Lets a tap on the whole row flip the switch by inverting its checked state directly. This fires
 * the switch's checked-change listener, not its click listener.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsItemSwitchBinding;

public final class PrefSwitchRowClickListener implements View.OnClickListener
{
    public final MochaSettingsItemSwitchBinding binding;
    
    public PrefSwitchRowClickListener(final MochaSettingsItemSwitchBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public final void onClick(final View view) {
        final MochaSettingsItemSwitchBinding binding = this.binding;
        final SwitchCompat switchItem = binding.switchItem;
        switchItem.setChecked(switchItem.isChecked() ^ true);
    }
}

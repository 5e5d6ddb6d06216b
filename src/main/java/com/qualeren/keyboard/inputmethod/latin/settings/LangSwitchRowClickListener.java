/*
 * Forwards a click anywhere on the row to the switch's performClick, so the switch toggles and its
 * own click listener runs as if it were tapped.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsItemSwitchBinding;

public final class LangSwitchRowClickListener implements View.OnClickListener
{
    public final MochaSettingsItemSwitchBinding binding;
    
    public LangSwitchRowClickListener(final MochaSettingsItemSwitchBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public final void onClick(final View view) {
        final MochaSettingsItemSwitchBinding binding = this.binding;
        binding.switchItem.performClick();
    }
}

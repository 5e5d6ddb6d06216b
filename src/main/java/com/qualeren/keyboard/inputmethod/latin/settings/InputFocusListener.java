/*
 * When a setting's text field gains focus, notifies the views handler and then attaches that field
 * to the settings view's editor.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;
import android.widget.EditText;

public final class InputFocusListener implements View.OnFocusChangeListener
{
    public final SettingsView settingsView;
    public final SettingsView.SettingInputItem inputItem;
    
    public InputFocusListener(final SettingsView settingsView, final SettingsView.SettingInputItem inputItem) {
        this.settingsView = settingsView;
        this.inputItem = inputItem;
    }
    
    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        final SettingsView settingsView = this.settingsView;
        final SettingsView.SettingInputItem inputItem = this.inputItem;
        // Focus loss is not handled here, so this listener only ever attaches a field and never
        // detaches one.
        if (hasFocus) {
            settingsView.viewsHandler.onInputFocused();
            final EditText inputField = inputItem.binding.inputField;
            settingsView.editor.attachInputField(inputField);
        }
    }
}

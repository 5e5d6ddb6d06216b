/*
 * Opens a picker dialogue for a setting row. It inflates the dialogue layout, looks up each
 * required child by id, wraps them in a binding, and fills the picker with the item's text options
 * and current index. Selection changes go to a PickerIndexSelected listener; the negative button
 * and the background share one cancel action; the positive button confirms through
 * PositiveClickListener. The finished layout is shown as an overlay by the views handler.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsPickerItemDialogueBinding;
import com.qualeren.keyboard.picker.MochaListPicker;
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;
import com.jalbedor.keyboard.R;

import app.keyboard.theme.KeyboardDrawables;
import util.DeviceUtils;

public final class PickerItemClickListener implements View.OnClickListener
{
	public final SettingsView settingsView;
	
	public final SettingItemData.PickerItemData settingItemData;
	
	public final SettingsView.SettingPickerItem pickerItem;
	
   public PickerItemClickListener(final SettingsView settingsView, final SettingItemData.PickerItemData settingItemData, final SettingsView.SettingPickerItem pickerItem) {
        this.settingsView = settingsView;
        this.settingItemData = settingItemData;
        this.pickerItem = pickerItem;
    }
    
    @Override
    public final void onClick(final View view) {
        final SettingsView settingsView = this.settingsView;
        final SettingItemData.PickerItemData settingItemData = this.settingItemData;
        final SettingsView.SettingPickerItem pickerItem = this.pickerItem;
        // A disabled row swallows the click without inflating anything.
        if (!view.isEnabled()) {
            return;
        }
        final LayoutInflater inflater = DeviceUtils.layoutInflater(settingsView.context);
        // Inflated without a parent and not attached; it is placed on screen only by showOverlay
        // at the end.
        final View inflate = inflater.inflate(R.layout.mocha_settings_picker_item_dialogue, null, false);
        // Tracks the id of the view being looked up, for the error message.
        int missingId = R.id.foreground;
        // Each lookup sets missingId before the next one, so a null names the view that failed;
        // for example, if the picker is absent, missingId holds R.id.picker when the chain exits.
        final ConstraintLayout constraintLayout = (ConstraintLayout)KeyboardThemeUtils.findChildViewById(inflate, R.id.foreground);
        if (constraintLayout != null) {
            missingId = R.id.negative_button;
            final TextView textView = (TextView)KeyboardThemeUtils.findChildViewById(inflate, R.id.negative_button);
            if (textView != null) {
                missingId = R.id.picker;
                final MochaListPicker mochaListPicker = (MochaListPicker)KeyboardThemeUtils.findChildViewById(inflate, R.id.picker);
                if (mochaListPicker != null) {
                    missingId = R.id.positive_button;
                    final TextView textView2 = (TextView)KeyboardThemeUtils.findChildViewById(inflate, R.id.positive_button);
                    if (textView2 != null) {
                        missingId = com.appsflyer.R.id.title;
                        final TextView textView3 = (TextView)KeyboardThemeUtils.findChildViewById(inflate, com.appsflyer.R.id.title);
                        if (textView3 != null) {
                            // The layout root must be a RelativeLayout; any other root type throws
                            // ClassCastException here.
                            final RelativeLayout relativeLayout = (RelativeLayout)inflate;
                            final MochaSettingsPickerItemDialogueBinding mochaSettingsPickerItemDialogueBinding = new MochaSettingsPickerItemDialogueBinding(relativeLayout, relativeLayout, constraintLayout, textView, mochaListPicker, textView2, textView3);
                            final KeyboardDrawables keyboardDrawables = settingsView.styles;
                            mochaListPicker.setSelectedTextColor(keyboardDrawables.getTheme().getAccentColor());
                            mochaListPicker.setDisplayedValues(settingItemData.textOptions);
                            // The stored index is set before the change listener is attached, so
                            // this initial value cannot reach PickerIndexSelected.
                            mochaListPicker.setValue(((Number) settingItemData.getCurrentOptionIndex.invoke(settingItemData)).intValue());
                            mochaListPicker.setOnValueChangeListener(new PickerIndexSelected(settingItemData, pickerItem));
                            // Posted so that the width is copied only after the dialogue has been
                            // measured.
                            constraintLayout.post(new DialogueWidthRunnable(mochaSettingsPickerItemDialogueBinding));
                            textView3.setText(settingItemData.title);
                            // One cancel action instance is shared, so tapping the negative button
                            // or the background behaves the same way.
                            final PickerCancelAction settingsView$SettingPickerItem$set$1$3$cancel$1 = new PickerCancelAction(pickerItem, settingsView);
                            textView.setOnClickListener(new CancelClickListener(settingsView$SettingPickerItem$set$1$3$cancel$1));
                            relativeLayout.setOnClickListener(new BackgroundCancelClickListener(settingsView$SettingPickerItem$set$1$3$cancel$1));
                            textView2.setOnClickListener(new PositiveClickListener(pickerItem, settingsView));
                            textView2.setTextColor(keyboardDrawables.getTheme().getAccentColor());
                            // Shown only after every listener and value is in place.
                            settingsView.viewsHandler.showOverlay(relativeLayout);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the resource name of
        // that view.
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

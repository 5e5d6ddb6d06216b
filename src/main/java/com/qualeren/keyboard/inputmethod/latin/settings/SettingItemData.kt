package com.qualeren.keyboard.inputmethod.latin.settings

import android.graphics.drawable.Drawable

/**
 * Model for the items shown in the settings list.
 */
sealed class SettingItemData(val type: Type) {

    /**
     * Each subclass passes exactly one fixed Type, so type alone identifies the concrete item
     * class.
     */
    enum class Type {
        SETTING_HEADER,
        SETTING_LINK_DATA,
        SETTING_CHEVRON_LINK_DATA,
        /**
         * Pref switches hand the item itself to isChecked and updateSetting, and updateSetting
         * returns a Boolean.
         */
        SETTING_SWITCH_ITEM_PREF_DATA,
        /**
         * Language switches use argument-free closures and add an isEnabled provider.
         */
        SETTING_SWITCH_ITEM_LANG_DATA,
        /**
         * getCurrentOptionIndex and updateSetting work with positions in textOptions, so the
         * returned or given index must be within its bounds.
         */
        SETTING_PICKER_ITEM_DATA,
        SETTINGS_INPUT
    }

    /**
     * [title] The section header text.
     * [small] Makes the header appear smaller.
     */
    data class HeaderData(
        val title: String,
        val small: Boolean
    ) : SettingItemData(Type.SETTING_HEADER)

    /**
     * [title] The setting title text.
     * [icon] The setting button icon image.
     * [linkedSettings] The provider for the linked settings to navigate to after setting button is clicked.
     */
    data class LinkData(
        val icon: Drawable,
        val title: String,
        val linkedSettings: () -> List<SettingItemData>
    ) : SettingItemData(Type.SETTING_LINK_DATA)

    /**
     * A variation of [LinkData] shown with a chevron.
     *
     * [title] The setting title text.
     * [icon] The setting button icon image.
     * [linkedSettings] The provider for the linked settings to navigate to after setting button is clicked.
     */
    data class ChevronLinkData(
        val icon: Drawable,
        val title: String,
        val linkedSettings: () -> List<SettingItemData>
    ) : SettingItemData(Type.SETTING_CHEVRON_LINK_DATA)

    /**
     * [title] The setting title text.
     * [isChecked] The provider for the setting current selection state.
     * [updateSetting] A callback to update the setting state.
     */
    data class SwitchItemPrefData @JvmOverloads constructor(
        val title: String,
        val summary: String? = null,
        val isChecked: (SwitchItemPrefData) -> Boolean,
        val updateSetting: (SwitchItemPrefData, Boolean) -> Boolean,
        val setting: String
    ) : SettingItemData(Type.SETTING_SWITCH_ITEM_PREF_DATA)

    /**
     * [title] The setting title text.
     * [isEnabled] The provider for the setting current enabled state.
     * [isChecked] The provider for the setting current selection state.
     * [handleSwitch] A handler to change the setting state.
     */
    data class SwitchItemLangData(
        val title: String,
        val isEnabled: () -> Boolean,
        val isChecked: () -> Boolean,
        val handleSwitch: (Boolean) -> Unit
    ) : SettingItemData(Type.SETTING_SWITCH_ITEM_LANG_DATA)

    /**
     * [title] The setting title text.
     * [textOptions] The options to choose from.
     * [getCurrentOptionIndex] The provider for the current selection of [textOptions]
     * [updateSetting] Callback to update the current option (the selected index is provided).
     */
    data class PickerItemData(
        val title: String,
        val textOptions: List<String>,
        val defaultOptionIndex: Int,
        val getCurrentOptionIndex: (PickerItemData) -> Int,
        val updateSetting: (PickerItemData, Int) -> Unit,
        val setting: String
    ) : SettingItemData(Type.SETTING_PICKER_ITEM_DATA)

    /**
     * Every field defaults to null, so callers must null-check getTeamId and updateTeamId before
     * invoking them. As in the other data classes, lambda fields compare by reference, so
     * equal-looking items built with different lambda instances are not equal.
     */
    data class InputData(
        val title: String? = null,
        val getTeamId: (() -> String)? = null,
        val updateTeamId: ((String) -> Unit)? = null
    ) : SettingItemData(Type.SETTINGS_INPUT)

}

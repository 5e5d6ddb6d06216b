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
        val tooltipIconVisible: Boolean
    ) : SettingItemData(Type.SETTING_HEADER) {
        /** Sub-section headers (those with the tooltip icon) are drawn smaller than a page's title. */
        @JvmField val small: Boolean = tooltipIconVisible
    }

    /**
     * [title] The setting title text.
     * [icon] The setting button icon image.
     * [linkedSettings] The provider for the linked settings to navigate to after setting button is clicked.
     */
    data class LinkData(
        val icon: Drawable,
        val title: String,
        val onClick: () -> List<SettingItemData>
    ) : SettingItemData(Type.SETTING_LINK_DATA) {
        @JvmField val linkedSettings: () -> List<SettingItemData> = onClick
    }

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
        val onClick: () -> List<SettingItemData>
    ) : SettingItemData(Type.SETTING_CHEVRON_LINK_DATA) {
        @JvmField val linkedSettings: () -> List<SettingItemData> = onClick
    }

    /**
     * [title] The setting title text.
     * [isChecked] The provider for the setting current selection state.
     * [updateSetting] A callback to update the setting state.
     */
    data class SwitchItemPrefData @JvmOverloads constructor(
        val title: String,
        val summary: String? = null,
        val getCurrentValue: SwitchItemPrefData.() -> Boolean,
        val onSwitched: (SwitchItemPrefData, Boolean) -> Boolean,
        val setting: String
    ) : SettingItemData(Type.SETTING_SWITCH_ITEM_PREF_DATA) {
        @JvmField val isChecked: SwitchItemPrefData.() -> Boolean = getCurrentValue
        @JvmField val updateSetting: (SwitchItemPrefData, Boolean) -> Boolean = onSwitched
    }

    /**
     * [title] The setting title text.
     * [isEnabled] The provider for the setting current enabled state.
     * [isChecked] The provider for the setting current selection state.
     * [handleSwitch] A handler to change the setting state.
     */
    data class SwitchItemLangData(
        val title: String,
        val enabled: () -> Boolean,
        val initialValue: () -> Boolean,
        val onSwitched: (Boolean) -> Unit
    ) : SettingItemData(Type.SETTING_SWITCH_ITEM_LANG_DATA) {
        @JvmField val isEnabled: () -> Boolean = enabled
        @JvmField val isChecked: () -> Boolean = initialValue
        @JvmField val handleSwitch: (Boolean) -> Unit = onSwitched
    }

    /**
     * [title] The setting title text.
     * [textOptions] The options to choose from.
     * [getCurrentOptionIndex] The provider for the current selection of [textOptions]
     * [updateSetting] Callback to update the current option (the selected index is provided).
     */
    data class PickerItemData(
        @JvmField val title: String,
        @JvmField val textOptions: List<String>,
        val setting: String,
        val defaultOptionIndex: Int,
        val getIndex: PickerItemData.() -> Int,
        val onIndexSelected: PickerItemData.(Int) -> Unit,
    ) : SettingItemData(Type.SETTING_PICKER_ITEM_DATA) {
        @JvmField val getCurrentOptionIndex: PickerItemData.() -> Int = getIndex
        @JvmField val updateSetting: PickerItemData.(Int) -> Unit = onIndexSelected
    }

    /**
     * Every field defaults to null, so callers must null-check getTeamId and updateTeamId before
     * invoking them. As in the other data classes, lambda fields compare by reference, so
     * equal-looking items built with different lambda instances are not equal.
     */
    data class InputData(
        val title: String? = null,
        val getTeamId: (() -> String)? = null,
        val updateTeamId: ((String) -> Unit)? = null
    ) : SettingItemData(Type.SETTINGS_INPUT) {
        /** The settings list's call form: hands the field's text to [updateTeamId], when set. */
        fun updateSetting(item: InputData, value: String) {
            item.updateTeamId?.invoke(value)
        }
    }

}

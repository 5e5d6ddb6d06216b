/*
 * When invoked, writes the chosen index through data.updateSetting and then shows
 * textOptions[index] as the row's value; index must lie within textOptions.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

internal class PickerSelectAction(
    private val data: SettingItemData.PickerItemData,
    private val index: Int,
    private val item: SettingsView.SettingPickerItem
) : () -> Unit {
    override fun invoke() {
        with(data) {
            updateSetting(data, index)
            item.binding.value.text = textOptions[index]
        }
    }
}

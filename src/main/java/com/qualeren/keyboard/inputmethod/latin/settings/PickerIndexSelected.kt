/*
 * Called with a chosen index; it stores a PickerSelectAction for that index as the row's
 * submitAction, so nothing is written until that action runs.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

internal class PickerIndexSelected(
    private val data: SettingItemData.PickerItemData,
    private val item: SettingsView.SettingPickerItem
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        with(data) {
            item.submitAction = PickerSelectAction(data, which, item)
        }
    }

}

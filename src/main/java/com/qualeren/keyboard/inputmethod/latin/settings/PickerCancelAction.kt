/*
 * Cancels a picker: it drops any pending selection by storing CancelNoOpAction as the row's
 * submitAction, then resets viewsHandler.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

internal class PickerCancelAction(
    private val item: SettingsView.SettingPickerItem,
    private val view: SettingsView
) : () -> Unit {
    override fun invoke() {
        item.submitAction = CancelNoOpAction
        view.viewsHandler.reset()
    }
}

/*
 * Empty action that PickerCancelAction stores, so a later picker submit does nothing.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

internal object CancelNoOpAction : () -> Unit {
    override fun invoke() = Unit
}

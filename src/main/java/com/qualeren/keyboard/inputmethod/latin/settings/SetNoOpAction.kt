package com.qualeren.keyboard.inputmethod.latin.settings

/**
 * Action that does nothing when invoked; the picker dialogue's confirm (PositiveClickListener) sets it after submitting.
 */
internal object SetNoOpAction : () -> Unit {
    override fun invoke() = Unit
}

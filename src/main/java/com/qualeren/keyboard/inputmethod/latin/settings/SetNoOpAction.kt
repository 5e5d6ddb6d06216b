package com.qualeren.keyboard.inputmethod.latin.settings

/**
 * Action that does nothing when invoked; nothing shown here assigns it.
 */
internal object SetNoOpAction : () -> Unit {
    override fun invoke() = Unit
}

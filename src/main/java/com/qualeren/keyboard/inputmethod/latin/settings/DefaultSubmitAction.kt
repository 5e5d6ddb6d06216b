/*
 * Empty action that each picker holder's submitAction starts with.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

internal object DefaultSubmitAction : () -> Unit {
    override fun invoke() = Unit
}

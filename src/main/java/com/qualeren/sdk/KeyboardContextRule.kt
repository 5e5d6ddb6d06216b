package com.qualeren.sdk

import android.view.inputmethod.EditorInfo
import androidx.annotation.Keep

/**
 * Decides the [KeyboardContext] of a focused text field, or returns null to leave it to the next rule.
 */
@Keep
interface KeyboardContextRule {
    fun process(editorInfo: EditorInfo): KeyboardContext?
}

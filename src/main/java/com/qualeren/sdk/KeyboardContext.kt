/*
 * A closed set of keyboard contexts: five singleton cases are compared by identity, and CUSTOM
 * carries a tag that is compared by value.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
sealed class KeyboardContext {
    @Keep object NONE: KeyboardContext()
    @Keep object MESSAGING: KeyboardContext()
    @Keep object BROWSER: KeyboardContext()
    @Keep object INCOGNITO: KeyboardContext()
    @Keep object PASSWORD: KeyboardContext()
    @Keep data class CUSTOM(val tag: String): KeyboardContext()
}

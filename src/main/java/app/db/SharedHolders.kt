package app.db

import keyboardscope.KeyboardScopeComponent

/**
 * The keyboard-wide holders that KeyboardComponentsFactory fills for the first keyboard: its shared
 * scope and the assistant's component. The callers name it SharedUtils (their import alias); the
 * Java SharedUtils itself merges library copies that are not built.
 */
object SharedHolders {
    @JvmField
    var sharedRegistry: KeyboardScopeComponent? = null

    @JvmField
    var garmeRiaComponent: Any? = null
}

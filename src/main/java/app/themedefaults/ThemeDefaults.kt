package app.themedefaults

/**
 * The app's default keyboard theme at start: none is preset, so the keyboard keeps its built-in
 * theme until the user picks one.
 */
object ThemeDefaults {
    @JvmField
    val defaultValue: Any? = null
}

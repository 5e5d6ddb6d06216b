package app.collections

/**
 * The theme the app starts with, set from [app.themedefaults.ThemeDefaults] at start.
 */
object CollectionUtils2 {
    @JvmField
    var themeDefault: Any? = null
}

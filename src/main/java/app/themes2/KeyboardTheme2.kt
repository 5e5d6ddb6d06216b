package app.themes2

import java.io.Serializable

/**
 * Base of bundled and downloadable themes. Subclass fields go through Java serialization.
 */
abstract class KeyboardTheme2 : Serializable {
    abstract val id: String

    /** The id under the name the theme store and its coroutines use. */
    val themeId: String get() = id
}

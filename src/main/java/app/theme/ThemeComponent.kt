package app.theme

import android.content.Context

/**
 * The component the keyboard theme code reads from CursorUtil.component: the app's context, under
 * the names its callers read (`view.context`, `host.context`).
 */
interface ThemeComponent {
    val context: Context

    val view: ThemeComponent get() = this

    val host: ThemeComponent get() = this
}

/** The names the theme code casts the component to before reading its context. */
typealias ThemesComponentImpl = ThemeComponent

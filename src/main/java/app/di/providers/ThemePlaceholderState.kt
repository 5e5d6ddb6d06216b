package app.di.providers

/** A loading row of the keyboard's themes panel; [delay] is when its pulse starts (ms). */
data class ThemePlaceholderState(val delay: Int) : ThemeListItem

package app.keyboard.theme

/** The name the app start uses for the theme component it sets up. */
typealias ThemeProvider = app.theme.DefaultThemeComponent

package themes

/** The themes root screen's presenter as ThemesFragment2 is handed it (ThemesRootPresenter). */
interface HomeScreenConfig

package picker

/** The theme picker's view factory, as the themes button's adapter names it. */
typealias ThemePickerPresenter = app.theme.picker.ThemeButtonViewProvider

package keyboard

/** The search widget's name for the keyboard's editor session (SearchWidgetPresenter hands it a KeyboardEditor). */
typealias Editor = app.keyboard.ui2.KeyboardEditor

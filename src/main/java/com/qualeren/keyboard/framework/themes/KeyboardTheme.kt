package com.qualeren.keyboard.framework.themes

/** The theme the keyboard's theme picker shows and applies: a bundled theme with its attributes. */
typealias KeyboardTheme = app.themes2.BundledKeyboardTheme

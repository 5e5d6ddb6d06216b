package com.calsara.keyboard.features.mainApp.themes.themes

import app.theme.ThemeDownloadState

/** Receives the theme store's download errors (ThemeStoreContract.selectTheme). */
typealias ThemeStateHandler = (ThemeDownloadState) -> Unit

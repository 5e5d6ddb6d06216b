/*
 * Common type for the row kinds the themes adapter and diff callback handle.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

sealed interface ThemeListItem

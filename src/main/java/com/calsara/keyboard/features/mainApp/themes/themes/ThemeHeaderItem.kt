/*
 * List row that shows a section title from a string resource.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import androidx.annotation.StringRes

class ThemeHeaderItem(@StringRes val titleResId: Int) : ThemeListItem

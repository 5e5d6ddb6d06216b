/*
 * Injected holder that pairs the theme store with a Context for browser styling.
 */
package app.browser.screen

import android.content.Context
import app.themes2.ThemeStoreContract
import javax.inject.Inject

class BrowserStyles @Inject constructor(
    val repository: ThemeStoreContract,
    val context: Context
)

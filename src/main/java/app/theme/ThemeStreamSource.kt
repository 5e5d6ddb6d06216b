/*
 * Wraps the ThemeStream that downloadTheme opens, reads and closes.
 */
package app.theme

import app.themes2.ThemeStream

class ThemeStreamSource(
    val inputStreamProvider: ThemeStream,
)

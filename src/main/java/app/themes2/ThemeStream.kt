/*
 * Opens a theme's data as an InputStream, later released or closed.
 */
package app.themes2

import java.io.IOException
import java.io.InputStream

interface ThemeStream {
    @Throws(IOException::class)
    fun openStream(): InputStream
    fun release()
    fun close()
}

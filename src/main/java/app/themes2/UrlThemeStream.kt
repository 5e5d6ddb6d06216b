/*
 * Streams a theme from its URL over HttpURLConnection with 30-second connect and read timeouts;
 * openStream must run before close, and release does nothing.
 */
package app.themes2

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class UrlThemeStream(val themeUrl: String) : ThemeStream {
    /**
     * Set only by openStream, so calling close first throws UninitializedPropertyAccessException.
     */
    lateinit var urlConnection: HttpURLConnection

    @Throws(IOException::class)
    override fun openStream(): InputStream {
        val url = URL(themeUrl)
        urlConnection = url.openConnection() as HttpURLConnection
        urlConnection.connectTimeout = 30_000
        urlConnection.readTimeout = 30_000
        return urlConnection.inputStream
    }

    override fun release() {
    }

    override fun close() {
        urlConnection.disconnect()
    }
}

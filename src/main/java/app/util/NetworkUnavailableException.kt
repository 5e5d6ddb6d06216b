/*
 * An IOException subtype, so OkHttp callers receive it as an ordinary I/O failure.
 */
package app.util

import java.io.IOException

internal class NetworkUnavailableException : IOException()

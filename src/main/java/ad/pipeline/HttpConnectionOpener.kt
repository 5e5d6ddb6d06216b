package ad.pipeline

import java.net.HttpURLConnection
import java.net.URL

/**
 * Function that can make a Http url connection
 */
typealias HttpConnectionOpener = (String) -> HttpURLConnection

/**
 * Opens a [HttpURLConnection] for the given url
 */
val httpConnectionOpener: HttpConnectionOpener = { URL(it).openConnection() as HttpURLConnection }

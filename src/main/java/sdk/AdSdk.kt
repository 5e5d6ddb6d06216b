package sdk

/** Values the ads SDK sends with its requests. */
object AdSdk {
    /** The user agent of the video downloads: the platform's HTTP agent. */
    val userAgent: String by lazy { System.getProperty("http.agent") ?: "Android" }
}

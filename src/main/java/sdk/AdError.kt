package sdk

/** A failure of an ad (load, render or playback), passed on to the ad controller's listeners. */
class AdError(
    val code: Int,
    override val message: String?,
    cause: Throwable? = null,
) : Exception(message, cause) {
    interface AdErrorListener {
        fun onError(error: AdError)
    }
}

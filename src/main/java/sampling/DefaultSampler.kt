package sampling

/** Keeps every log (a sample rate of 100%). */
class DefaultSampler {
    fun sample(): Boolean = true
}

package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

// Retry schedule for failed downloads: delays of 5, 10 and 20 seconds.
internal object RetryDelays : (io.reactivex.Observable<Throwable>) -> io.reactivex.Observable<Int> {
    /**
     * Each incoming error waits for the next delay before a retry; the error after the last delay
     * ends the retries, so the download completes and the next queued pack starts.
     */
    override fun invoke(errors: io.reactivex.Observable<Throwable>): io.reactivex.Observable<Int> {
        val delays = arrayOf(
            5,
            10,
            20
        )
        // One index more than the delays, so the zip ends with the error after the last delay.
        return errors.zipWith(
            io.reactivex.Observable.range(0, delays.size + 1),
            io.reactivex.functions.BiFunction<Throwable, Int, Int> { _, index -> index }
        ).concatMap { index ->
            if (index < delays.size) DelaySource.invoke(delays[index])
            else io.reactivex.Observable.empty<Int>()
        }
    }
}

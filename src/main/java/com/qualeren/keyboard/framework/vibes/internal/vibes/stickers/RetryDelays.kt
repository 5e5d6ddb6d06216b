package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

// Retry schedule for failed downloads: delays of 5, 10 and 20 seconds.
internal object RetryDelays : (io.reactivex.Observable<Throwable>) -> io.reactivex.Observable<Int> {
    /**
     * The incoming errors are not read; every failure gets the same delays, 35 seconds in total.
     */
    override fun invoke(errors: io.reactivex.Observable<Throwable>): io.reactivex.Observable<Int> =
        io.reactivex.Observable.fromArray(
            *arrayOf(
                5,
                10,
                20
            )
        ).concatMap(DelaySource::invoke)
}

/*
 * Delays one integer emission on the computation scheduler by that integer's number of seconds.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import java.util.concurrent.TimeUnit

// Emits the value after waiting that many seconds.
internal object DelaySource : (Int) -> io.reactivex.Observable<Int> {
    /**
     * An input of 10 emits 10 after ten seconds, then completes.
     */
    override fun invoke(value: Int): io.reactivex.Observable<Int> =
        io.reactivex.Observable.just(value).delay(
            value.toLong(),
            TimeUnit.SECONDS,
            io.reactivex.schedulers.Schedulers.computation()
        )
}

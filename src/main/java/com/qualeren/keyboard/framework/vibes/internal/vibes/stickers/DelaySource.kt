package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import java.util.concurrent.TimeUnit

// Emits the value after waiting that many seconds.
internal object DelaySource : (Int) -> pk.j_2<Int> {
    /**
     * The same number is both the delay and the item, e.g. 5 waits five seconds and then emits 5.
     */
    override fun invoke(value: Int): pk.j_2<Int> =
        al.e_2(
            al.s_2(value),
            value.toLong(),
            TimeUnit.SECONDS,
            kl.a_2.a
        )
}

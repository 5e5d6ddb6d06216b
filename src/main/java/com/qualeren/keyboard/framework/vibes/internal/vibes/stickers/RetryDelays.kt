package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

// Retry schedule for failed downloads: delays of 5, 10 and 20 seconds.
internal object RetryDelays : (pk.j_2<Throwable>) -> pk.j_2<Int> {
    /**
     * The incoming errors are not read; every failure gets the same delays, 35 seconds in total.
     */
    override fun invoke(errors: pk.j_2<Throwable>): pk.j_2<Int> =
        al.m_2(
            arrayOf(
                5,
                10,
                20
            )
        ).d(DelaySource)
}

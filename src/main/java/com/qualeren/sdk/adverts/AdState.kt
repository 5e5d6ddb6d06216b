package com.qualeren.sdk.adverts

/**
 * Empty is emitted after the ad event with ordinal 2; the others carry load results.
 */
sealed interface AdState {
    object Empty : AdState

    data class AdLoadFailed(val error: w2.e_2) : AdState

    data class AdLoaded(val response: d3.d_2) : AdState
}

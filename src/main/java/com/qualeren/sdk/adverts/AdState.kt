/*
 * Lists the three states AdvertController emits: no ad, a failed load carrying its error, or a
 * loaded response.
 */
package com.qualeren.sdk.adverts

import com.adsbynimbus.NimbusError
import com.adsbynimbus.request.NimbusResponse

sealed interface AdState {
    object Empty : AdState

    data class AdLoadFailed(val error: NimbusError) : AdState

    data class AdLoaded(val response: NimbusResponse) : AdState
}

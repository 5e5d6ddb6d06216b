/*
 * Sends event params as a GET query on the base URL, with keys and values already encoded.
 */
package com.qualeren.sdk.events.internal.track

import retrofit2.http.QueryMap

internal interface TrackApi {

  @retrofit2.http.GET(".")
  fun trackEvent(@QueryMap(encoded = true) params: Map<String, String>): retrofit2.Call<Void>
}

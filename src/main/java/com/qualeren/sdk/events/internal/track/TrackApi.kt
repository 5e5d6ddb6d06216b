package com.qualeren.sdk.events.internal.track

import pq.u_2

internal interface TrackApi {

  /**
   * InputMapper already URI-encodes keys and values, which is why encoded = true is set.
   */
  @pq.g_2(".")
  fun trackEvent(@u_2(encoded = true) params: Map<String, String>): lq.b_2<Void>
}

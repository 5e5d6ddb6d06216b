package com.qualeren.sdk.ml.internal.framework.network

import kp.c0_2
import lq.b_2
import pq.f
import pq.w_2
import pq.y_2

/**
 * Callers pass the complete URL, built by string concatenation.
 */
internal interface ModelFileApi {

    @f
    @w_2
    fun downloadFile(@y_2 url: String): b_2<c0_2>
}

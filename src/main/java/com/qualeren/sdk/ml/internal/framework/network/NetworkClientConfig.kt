package com.qualeren.sdk.ml.internal.framework.network

import kp.s_2

internal class NetworkClientConfig constructor(
    val userAgentProvider: UserAgentProvider,
    val customInterceptors: List<s_2>
) {
    /**
     * Exposed as a plain field to Java callers.
     */
    @JvmField
    var userAgent: String? = null
}

/*
 * Bundles a Moshi adapter for string-to-string event payloads with the client config and event
 * user id providers it is constructed with.
 */
package com.qualeren.sdk.events.internal.data

import com.qualeren.sdk.internal.framework.data.ClientConfigProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class EventPayloadAdapter(
    moshi: Moshi,
    val clientConfigLoader: ClientConfigProvider,
    val eventUserId: EventUserIdProvider
) {

    /**
     * Built once per instance from a Map<String, String> parameterized type.
     */
    val payloadAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
}

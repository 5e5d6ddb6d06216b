/*
 * Builds the query params for one track request from an event and wraps them as worker input.
 * Payload JSON goes in first, then fixed fields, then optional attributes, so later entries
 * overwrite earlier keys of the same name.
 */
package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.internal.data.EventEntity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter

internal class TrackRequest(val params: Map<String, String>) {

  /** The params as the input data of a TrackEventWorker. */
  fun toData(): androidx.work.Data = androidx.work.Data.Builder().putAll(params).build()

  companion object {
    val MAP_ADAPTER = Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java)
  }

  object RequestBuilder {
    fun build(moshi: Moshi, event: EventEntity, attributes: Map<String, String>?): TrackRequest {
      val adapter: JsonAdapter<Map<String, String>> = moshi.adapter(MAP_ADAPTER)
      val payload = try {
        adapter.fromJson(event.payload)
      } catch (e: Exception) {
        // An unparsable payload adds no fields instead of failing the request.
        null
      }
      val map = LinkedHashMap<String, String>()
      payload?.let { map.putAll(it) }
      // Example: a payload key "e" is replaced by the event name here.
      map["@id"] = event.id.toString()
      map["e"] = event.name
      map["campaignId"] = event.campaignId
      map["utm_source"] = "Android SDK"
      map["timestamp"] = event.timestamp.toIsoString()
      map["user_id"] = event.userId
      attributes?.let { map.putAll(it) }
      return TrackRequest(map)
    }

  }
}

package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.internal.data.EventEntity
import nj.f0_2
import nj.j0_2
import nj.u_2

internal class TrackRequest(val params: Map<String, String>) {

  companion object {
    val MAP_ADAPTER = j0_2.d(MutableMap::class.java, String::class.java, String::class.java)
  }

  object RequestBuilder {
    fun build(moshi: f0_2, event: EventEntity, attributes: Map<String, String>?): TrackRequest {
      val adapter: u_2<Map<String, String>> = moshi.b(MAP_ADAPTER)
      // A payload that fails to parse is dropped, and the request still carries the fixed fields.
      val payload = try {
        adapter.a(event.payload)
      } catch (e: Exception) {
        null
      }
      // Put order matters: fixed fields overwrite payload keys of the same name, and attributes
      // overwrite both.
      val map = LinkedHashMap<String, String>()
      payload?.let { map.putAll(it) }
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

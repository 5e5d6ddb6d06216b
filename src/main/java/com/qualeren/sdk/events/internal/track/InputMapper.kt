package com.qualeren.sdk.events.internal.track

import android.net.Uri
import androidx.work.Data

/** Extract and encode event params from worker input data. */
internal class InputMapper : (Data) -> Map<String, String> {
  override fun invoke(data: Data): Map<String, String> {
    // Drops WorkManager's and the worker's own keys so they are not sent as params.
    val map = data.keyValueMap.filterKeys { it !in RESERVED_KEYS }
    // Keys and values are sent URI-encoded.
    return map.mapKeys { Uri.encode(it.key) }.mapValues { Uri.encode(it.value.toString()) }
  }

  private companion object {
    // Keys that are not event params.
    private val RESERVED_KEYS =
        listOf(
            "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME",
            "max-retries",
            "@id"
        )
  }
}

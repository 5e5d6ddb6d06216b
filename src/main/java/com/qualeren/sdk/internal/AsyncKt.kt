package com.qualeren.sdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Runs [worker] (or [canThrow], the name some callers give it) on a background thread; a non-null
 * result is handed to [callback] (last, so it can trail the call) on the main thread. Same behaviour
 * as [async].
 */
internal fun <Result : Any> runAsyncWithCallback(
    worker: (suspend () -> Result?)? = null,
    canThrow: (suspend () -> Result?)? = null,
    callback: ((Result) -> Unit)? = null,
) {
    val block = worker ?: canThrow ?: return
    block.async(callback?.let { cb -> { cb(this) } })
}

/** Fire-and-forget form of [runAsyncWithCallback]. */
internal fun <Result : Any> runAsync(worker: suspend () -> Result?) = worker.runAsync()

/**
 * LIKE pattern for [text]. With [escape] the LIKE wildcards in the text are escaped (the query uses
 * ESCAPE '\'), otherwise the trimmed text is used as is; both match words that start with it.
 */
internal fun like(text: String, escape: Boolean): String =
    if (escape) text.toLikePattern(startWithWildcard = false) else "${text.trim()}%"

/** Logo image of a website: a [size] x [size] picture at [quality] (1..100) from the asset host. */
internal fun String.getLogoForDomain(size: Int, quality: Int): String {
    val domain = trim().removePrefix("https://").removePrefix("http://").removePrefix("www.").substringBefore('/')
    return "$LOGO_BASE_URL/w_$size,h_$size,q_$quality/$domain.png"
}

internal const val LOGO_BASE_URL = "https://assets.example/logos"

/** Emits the first value at once, then at most one value (the newest) per [periodMillis]. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Flow<T>.throttleLatest(periodMillis: Long): Flow<T> = flow {
    ThrottleLatest(this@throttleLatest as Flow<Any>, periodMillis).run(this as FlowCollector<Any>)
}

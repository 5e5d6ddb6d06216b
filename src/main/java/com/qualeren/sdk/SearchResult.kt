package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A single search result: a [Brand], [Product], [Suggestion] or [Vibe].
 */
@Keep
interface SearchResult

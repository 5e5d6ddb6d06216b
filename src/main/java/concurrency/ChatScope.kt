package concurrency

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope a screen's presenter launches its loads in (see coroutines.ChatScopes). */
typealias ChatScope = CoroutineScope

package com.qualeren.sdk.internal.framework.data

/** SearchContext's name for the stop-word lists the framework component provides (StopwordLoader). */
internal typealias StopWords = StopwordLoader

package com.qualeren.sdk.search.internal

/** The adapters' name for a row of the search widget's lists: a [SearchItem] (result or separator). */
internal typealias SearchListEntry = SearchItem

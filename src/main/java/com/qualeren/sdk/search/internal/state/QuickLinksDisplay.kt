package com.qualeren.sdk.search.internal.state

/** Where the search widget shows its quick links: not at all, or as the footer under an empty result list. */
internal enum class QuickLinksDisplay {
    HIDDEN,
    FOOTER,
}

package vibes

/** What a vibes list does with a pressed item (the presenter's onVibePressed). */
typealias VibePressedReference = (VibeItem) -> Unit

/** The same callback, as the content preview's adapter names it. */
typealias ContentVibePressedReference = (VibeItem) -> Unit

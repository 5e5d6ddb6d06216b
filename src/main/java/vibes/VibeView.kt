package vibes

/** A vibes list entry (media or ad), as the list adapters and view holders name it. */
typealias VibeView = VibeItem

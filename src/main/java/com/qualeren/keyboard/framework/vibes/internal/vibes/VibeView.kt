package com.qualeren.keyboard.framework.vibes.internal.vibes

/** A vibes list entry (media or ad), under the name app.vibes's view holders import. */
typealias VibeView = vibes.VibeItem

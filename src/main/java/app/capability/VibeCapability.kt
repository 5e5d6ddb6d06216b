package app.capability

/** The editor's vibe capability, as the GIF screen names it. */
typealias VibeCapability = capabilities.Capability

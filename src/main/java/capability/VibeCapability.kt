package capability

/** The editor's vibe capability (the vibes screens' name for it). */
typealias VibeCapability = capabilities.Capability

/** The same capability, as the send lambda carries it. */
typealias BehaviorParams = capabilities.Capability

/** Resolves the capability of an editor: the content filters are the resolvers. */
typealias VibesCapabilityResolver = oh.BaseContentFilter

package interactions

/** Adds attributes to the interactions recorded on a kind of view (none are registered). */
interface InteractionPlugin

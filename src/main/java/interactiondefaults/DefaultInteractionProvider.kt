package interactiondefaults

/** Names interaction targets by their view id (the default when the app gives no names). */
class DefaultInteractionProvider

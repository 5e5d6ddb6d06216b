package app.activation

/** Called once the keyboard activation is complete. */
typealias ActivationCallback = () -> Unit

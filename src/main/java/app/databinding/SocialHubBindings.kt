package app.databinding

/** The social hub's content and playback bindings under the names the hub's view imports. */
typealias MiviLorContentBinding = socialhubbinding.MiviLorContentBinding

typealias MiviLorPlaybackBinding = socialhubbinding.MiviLorPlaybackBinding

package gifs

import dependencies.GifsDependency

/** MochaSdk.start's name for the GIF component's module. */
typealias GifsComponentBuilder = GifsDependency

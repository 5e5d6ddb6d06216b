package gifs.di

/** The Tenor module: TenorGifsProvider's Retrofit branch builds the Tenor API for it. */
open class TenorModule

package com.qualeren.sdk.gifs.di

import com.qualeren.sdk.gifs.MochaGifsSdk
import javax.inject.Provider

/** The GIF component (GifsComponent) as MochaSdk reads it. */
interface GifsSdkComponent {
    /** The GIF SDK, built once (MochaSdk.Gifs()). */
    val gifsRepositoryProvider: Provider<MochaGifsSdk>
}

package com.qualeren.keyboard.themesButton

import app.keyboard.setup.AppComponent

/** The app component MochaSdk.start set (AppComponent.Holder), as the adapter reads it. */
internal val AppComponent.Companion.privateInstance: AppComponent get() = AppComponent.Holder.privateInstance

/** The app's Rx schedulers (the component's DispatcherProvider), as the adapter reads them. */
internal val AppComponent.vibesRepository: app.di2.DispatcherProvider get() = getVibesRepository()

internal val AppComponent.context: android.content.Context get() = getContext()

/** The app's theme store. */
internal val AppComponent.imageLoader: app.themes2.ThemeStoreContract get() = getImageLoader()

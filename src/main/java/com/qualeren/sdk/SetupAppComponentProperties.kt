package com.qualeren.sdk

import analytics.AnalyticsBackend
import app.admob.ClickListenerSet
import app.keyboard.setup.AppComponent
import viewholders.AdvertsViewHolderFactory

// The keyboard app's component under the property names MochaSdk.start reads.

internal val AppComponent.logger: AnalyticsBackend get() = getLogger()

internal val AppComponent.themeRepository: ClickListenerSet get() = getThemeRepository()

/** The ad-click listener set the app shares with the adverts views (built as AdvertsViewHolderFactory). */
internal val AppComponent.adClickedListener: AdvertsViewHolderFactory
    get() = getThemeRepository() as AdvertsViewHolderFactory

package app.nimbus

import analytics.AnalyticsBackend
import app.keyboard.di2.KeyboardComponent
import di.modules.AppComponents

/** The keyboard's plugin component (MochaSdk.start keeps it in AppComponents.admobPluginComponent). */
internal val AppComponents.Companion.nimbusPluginComponent: KeyboardComponent
    get() = AppComponents.admobPluginComponent as KeyboardComponent

/** The analytics the ad slot's events go to. */
internal val KeyboardComponent.analyticsDependency: AnalyticsBackend get() = analyticsModule

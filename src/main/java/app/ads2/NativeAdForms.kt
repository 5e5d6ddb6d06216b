package app.ads2

import analytics.AnalyticsBackend
import app.ads.AdLoader
import app.keyboard.di2.KeyboardComponent
import app.themes2.ThemeStoreContract
import javax.inject.Provider

/*
 * The names the native ad strip (NativeAdContainer) uses for the ad component, the theme store
 * and its image loader's host.
 */

/** The native ads' loader (one per ad component). */
val KeyboardComponent.cache: Provider<AdLoader> get() = adLoaderProvider

/** The keyboard's theme store (the app component's), whose colours the ad cards take. */
val KeyboardComponent.feature: ThemeStoreContract
    get() = app.keyboard.setup.AppComponent.getInstance().getImageLoader()

/** The analytics backend the ad strip reports to. */
val KeyboardComponent.presenterProvider: AnalyticsBackend get() = analyticsModule

/** Runs the listener after each theme change (the store's update listeners). */
fun ThemeStoreContract.registerThemeListener(listener: () -> Unit) = whenThemeDownloaded(listener)

fun ThemeStoreContract.unregisterListener(listener: () -> Unit) = whenThemesReady(listener)

/** What the image loader renders for: the cards' themer. */
typealias AdHost = AdmobAdViewThemer

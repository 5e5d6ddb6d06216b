package monetization

import app.admob.AdmobConfig
import app.admob.AdmobMonetizationPluginViewProvider
import app.keyboard.ui2.MonetizationConfig
import com.qualeren.sdk.adverts.AboveKeyboardAdvert
import com.qualeren.sdk.adverts.MochaAdvertsSdk
import com.qualeren.sdk.adverts.di.AdvertsComponent
import com.qualeren.sdk.adverts.di.AdvertsDiMarker
import javax.inject.Provider

/*
 * The names MonetizationPlugin reads the ad settings by, joined to the members that hold them.
 */

/** The search provider's monetization settings. */
internal val AdmobMonetizationPluginViewProvider.settings: MonetizationConfig get() = monetizationConfig

/** The AdMob part of the monetization settings (null: no AdMob slot). */
internal val MonetizationConfig.config: AdmobConfig? get() = admobConfig

/** The adverts SDK of the adverts component (MochaSdk.start sets AppComponents.adverts to it). */
internal val AdvertsDiMarker.advertsSdkProvider: Provider<MochaAdvertsSdk> get() = (this as AdvertsComponent).advertsSdkProvider

/** The above-keyboard Nimbus advert's client config. */
internal fun MochaAdvertsSdk.getNimbusAdAboveKbConfig(): AboveKeyboardAdvert? = nimbusAdAboveKbConfig

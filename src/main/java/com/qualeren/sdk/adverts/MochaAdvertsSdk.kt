/*
 * Turns the loaded client config into advert descriptions and builds AdvertControllers from them,
 * all sharing one NimbusAdManager.
 */
package com.qualeren.sdk.adverts

import androidx.annotation.Keep
import com.adsbynimbus.NimbusAdManager
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider
import di.modules.AppComponents
import app.admob.ClickListenerSet

@Keep
class MochaAdvertsSdk internal constructor(
    private val clientConfigLoader: ClientConfigProvider
) {
    companion object {
        private const val NIMBUS_AD_ABOVE_KEYBOARD_NAME = "nimbus-ad-above-keyboard"
    }

    private val adManager = NimbusAdManager()

    /**
     * Looked up from AppComponents on every access rather than stored.
     */
    public val adClickedListener: ClickListenerSet get() = AppComponents.adverts.clickListenerSet()

    val nimbusAdAboveKbConfig: AboveKeyboardAdvert
        get() {
            // The config is loaded again on every access, so each new controller reflects the
            // config at the moment it is created.
            val nimbusAboveKb = clientConfigLoader.load().advertsConfig?.nimbusAboveKb

            return if (nimbusAboveKb != null) {
                // A present entry with a null enabled flag counts as disabled; the name and banner
                // type are fixed, and only the refresh rate comes from config.
                AboveKeyboardAdvert(
                    enabled = nimbusAboveKb.enabled == true,
                    name = NIMBUS_AD_ABOVE_KEYBOARD_NAME,
                    type = "banner",
                    refreshRate = nimbusAboveKb.refreshRateSeconds,
                )
            } else {
                // Missing config yields a null name, so a controller built from this loads
                // nothing.
                AboveKeyboardAdvert(
                    enabled = false,
                    name = null,
                    type = null,
                    refreshRate = null,
                )
            }
        }

    val miviLorListAdvert: MiviLorListAdvert?
        get() {
            // refreshRate is always null here, so this controller takes the single-load path;
            // without a config entry the result is null.
            return clientConfigLoader.load().advertsConfig?.miviLor?.let {
                MiviLorListAdvert(
                    name = it.name,
                    type = it.type,
                    placementStart = it.placementStart,
                    placementStep = it.placementStep,
                    refreshRate = null
                )
            }
        }

    /**
     * The controller is built even when the advert is disabled, because AdvertController itself
     * never reads enabled.
     */
    fun newAboveKeyboardAdvertController(): AdvertController {
        return AdvertController(adManager = adManager, advert = nimbusAdAboveKbConfig)
    }

    fun newMiviLorAdvertController(): AdvertController? {
        return miviLorListAdvert?.let { AdvertController(adManager, it) }
    }
}

package com.qualeren.sdk.adverts.di

import app.admob.ClickListenerSet

/**
 * Type of the adverts SDK's (AdvertsComponent) component as di.modules.AppComponents holds it.
 */
interface AdvertsDiMarker {
    /** The app's ad-click listeners the component was built with (MochaAdvertsSdk.adClickedListener). */
    fun clickListenerSet(): ClickListenerSet
}

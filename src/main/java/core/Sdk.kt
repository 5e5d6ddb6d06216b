package core

import com.qualeren.sdk.events.MochaEventsSdk
import com.qualeren.sdk.events.di.EventsSdkFactory
import di.modules.AppComponents

/** The sync worker's handle on the SDK's error tracking: the events SDK MochaSdk.start built. */
internal object Sdk {
    fun instance(): MochaEventsSdk = (AppComponents.events as EventsSdkFactory).eventsSdkProvider.get()

    /** The same events SDK, under the name QuickLinksSync calls it (`Mocha.eventsSdk()`). */
    fun eventsSdk(): MochaEventsSdk = instance()
}

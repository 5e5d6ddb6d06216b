package support

import com.qualeren.sdk.events.MochaEventsSdk
import com.qualeren.sdk.events.di.EventsSdkFactory
import di.modules.AppComponents

/** The SDK's events SDK (the one MochaSdk.start builds), which the searchers report query failures to. */
internal fun mochaEventsSdk(): MochaEventsSdk = (AppComponents.events as EventsSdkFactory).eventsSdkProvider.get()

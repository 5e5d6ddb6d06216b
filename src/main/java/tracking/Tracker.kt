package tracking

import com.qualeren.sdk.events.MochaEventsSdk
import com.qualeren.sdk.events.di.EventsSdkFactory
import di.modules.AppComponents
import injection.MlInjector

/** The SDK's event tracker (the events SDK that MochaSdk.start builds); errors go out as events. */
internal fun tracker(): MochaEventsSdk = (AppComponents.events as EventsSdkFactory).eventsSdkProvider.get()

/** Hands an ML SDK error to the handler MochaMlSdk.initialize was given. */
internal fun trackError(throwable: Throwable) = MlInjector.trackError(throwable)

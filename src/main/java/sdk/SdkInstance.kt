package sdk

import com.qualeren.sdk.events.MochaEventsSdk

/** The search widget's name for the SDK's events SDK (where its Sdk*Shown events go). */
internal fun sdkInstance(): MochaEventsSdk = events.eventsSdk()

// Stand-in for Datadog's Android SDK (dd-sdk-android), which the registry here does not serve.
package com.datadog.android.rum.internal.tracking

import com.datadog.android.rum.tracking.TrackingStrategy

/** Marks the strategy that attaches the gestures tracker to the app's windows. */
interface UserActionTrackingStrategy : TrackingStrategy

/*
 * Database upgrade event; a null from value is left out of the payload.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
internal class SdkDatabaseUpgradeEvent(
    val utmContent: String,
    val from: String?,
    val to: String
) : Event(MochaEventType.SDK_DATABASE_UPGRADE)

/*
 * Creates and persists the random user id attached to events, together with when it was created.
 */
package com.qualeren.sdk.events.internal.data

import com.qualeren.sdk.internal.framework.data.SdkPreferences
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import java.util.UUID

internal class EventUserIdProvider(preferences: SdkPreferences) {

    val userIdPreference = preferences.string("events_user_id")

    val userIdCreatedTimePreference = preferences.long("events_user_id_created_time")

    /**
     * Each call overwrites both preferences with a new UUID and the current UTC epoch millis, and
     * nothing here reads back an existing id.
     */
    fun generateUserId(): String {
        val userId = UUID.randomUUID().toString()
        userIdPreference.setValue(userId)
        userIdCreatedTimePreference.setValue(ZonedDateTime.now(ZoneOffset.UTC).toInstant().toEpochMilli())
        return userId
    }
}

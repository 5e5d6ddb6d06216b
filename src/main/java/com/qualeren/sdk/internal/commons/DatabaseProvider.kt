/*
 * Supplies a Room database builder for the database type DB.
 */
package com.qualeren.sdk.internal.commons

import androidx.room.RoomDatabase

internal interface DatabaseProvider<DB : RoomDatabase> {
    fun getBuilder(): RoomDatabase.Builder<DB>
}

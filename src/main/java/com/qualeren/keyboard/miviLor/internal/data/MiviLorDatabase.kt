/*
 * Abstract Room database whose one abstract accessor returns the SocialHubDao; Room generates the
 * implementation.
 */
package com.qualeren.keyboard.miviLor.internal.data

import dao.SocialHubDao
import androidx.room.RoomDatabase

internal abstract class MiviLorDatabase : RoomDatabase() {
    abstract fun miviLorDao(): SocialHubDao
}

package com.qualeren.keyboard.framework.vibes.internal.db

import androidx.room.RoomDatabase
import app.listing.PackSummaryList

/**
 * Room generates the concrete subclass and the body of packSummaryList.
 */
internal abstract class VibesDB : RoomDatabase() {
    abstract fun packSummaryList(): PackSummaryList

    /** The pack summaries, under the name the keyboard's presenter module reads them by. */
    fun packSummaries(): PackSummaryList = packSummaryList()
}

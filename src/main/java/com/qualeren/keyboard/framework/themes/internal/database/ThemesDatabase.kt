/*
 * Room database exposing the theme DAO, where clearing all tables only deletes the rows of the
 * themes table.
 */
package com.qualeren.keyboard.framework.themes.internal.database

import androidx.room.RoomDatabase
import themes.store.ThemeDao

abstract class ThemesDatabase : RoomDatabase() {
    abstract fun themeDao(): ThemeDao

    /** Empties the themes table. */
    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM themes")
    }
}

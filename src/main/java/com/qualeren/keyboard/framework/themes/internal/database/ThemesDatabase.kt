package com.qualeren.keyboard.framework.themes.internal.database

import androidx.room.RoomDatabase
import themes.store.ThemeDao

/**
 * Room supplies the implementation; themeDao() is the only DAO exposed here.
 */
internal abstract class ThemesDatabase : RoomDatabase() {
    abstract fun themeDao(): ThemeDao
}

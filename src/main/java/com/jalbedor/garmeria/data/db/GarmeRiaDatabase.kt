/*
 * Room database whose only DAO accessor, getDao, returns a HintDao.
 */
package com.jalbedor.garmeria.data.db

import data.messages.HintDao
import androidx.room.RoomDatabase

abstract class GarmeRiaDatabase : RoomDatabase() {

    abstract fun getDao(): HintDao

}

package com.jalbedor.garmeria.data.db

import data.messages.HintDao
import persistence.BaseDatabase

/**
 * Exposes the HintDao; the concrete implementation comes from a subclass.
 */
abstract class GarmeRiaDatabase : BaseDatabase() {

    abstract fun getDao(): HintDao

}

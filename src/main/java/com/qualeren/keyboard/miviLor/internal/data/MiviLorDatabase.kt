package com.qualeren.keyboard.miviLor.internal.data

import dao.SocialHubDao
import r1.d0

internal abstract class MiviLorDatabase : d0() {
    /**
     * Implementations supply this DAO, and social hub data is read and written through it.
     */
    abstract fun miviLorDao(): SocialHubDao
}

package com.qualeren.sdk.internal.framework.database

/** SearchContext's name for the holder of mocha.db. */
internal typealias DatabaseProxy = DatabaseHolder

/** The holder's database, built on first use (off the main thread). */
internal fun DatabaseHolder.database(): Database = database

/** The censored words: the filter_words table that sync fills. */
internal fun Database.censoredWordDao(): FilterWordDao = filterWordDao()

package com.qualeren.sdk.ml

import android.database.Cursor

/**
 * Read access to the SDK's database that the ML SDK is given at initialize (app.config.RecentsProvider
 * over the DatabaseHolder).
 */
interface MlSdkDatabase {
    fun query(sql: String, selectionArgs: Array<String>?): Cursor
}

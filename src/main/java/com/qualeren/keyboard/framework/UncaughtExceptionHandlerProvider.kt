/*
 * Installs an uncaught-exception logger at process start. As a content provider, its onCreate runs
 * before the application's onCreate, and the provider serves no data.
 */
package com.qualeren.keyboard.framework

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.keyboard.ui2.UncaughtExceptionLogger

class UncaughtExceptionHandlerProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // The previous default handler is passed into UncaughtExceptionLogger, which then takes
        // its place as the default.
        Thread.setDefaultUncaughtExceptionHandler(
            UncaughtExceptionLogger(Thread.getDefaultUncaughtExceptionHandler())
        )
        return true
    }

    /**
     * Every data operation does nothing: query, insert and getType return null, and update and
     * delete report zero rows.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
    override fun getType(uri: Uri): String? {
        return null
    }
}

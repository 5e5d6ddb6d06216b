/*
 * Keeps the keyboard theme table in step with the server by overriding SyncTask2's four data hooks
 * for the KEYBOARD_THEMES table. Uid lists become deletes, and theme records are turned into
 * entities with toEntity(moshi) before they go to keyboardThemeDao.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.api.response.ApiKeyboardTheme
import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.internal.framework.database.Database
import components.From as AppComponents

internal class KeyboardThemesSync(diffEnabled: Boolean, cancelSignal: () -> Boolean) :
    SyncTask2<ApiKeyboardTheme>(
        SyncTable.KEYBOARD_THEMES,
        ApiKeyboardTheme::class.java,
        diffEnabled,
        cancelSignal
    ) {

    init {
        // Injection runs in init, so injected members are already set when any data hook is called
        // on the finished instance.
        AppComponents.sync.inject(this)
    }

    override fun clearData(database: Database) {
        database.keyboardThemeDao.clear()
    }

    override fun deleteData(database: Database, data: List<String>) {
        database.keyboardThemeDao.deleteByUids(data)
    }

    override fun updateData(database: Database, data: List<ApiKeyboardTheme>) {
        val entities = data.map { it.toEntity(moshi) }
        // The mapped list is copied into an ArrayList before it is handed to the DAO; insertData
        // does the same.
        database.keyboardThemeDao.updateAll(ArrayList(entities))
    }

    override fun insertData(database: Database, data: List<ApiKeyboardTheme>) {
        val entities = data.map { it.toEntity(moshi) }
        database.keyboardThemeDao.insertAll(ArrayList(entities))
    }
}

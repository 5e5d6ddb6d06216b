package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.DiffableItem
import com.squareup.moshi.JsonReader
import retrofit2.Response

/** A sync call that did not answer 2xx fails the run (and rolls its transaction back). */
@Throws(MochaSdkException::class)
internal fun assertSyncStatusOk(response: Response<*>) {
    if (!response.isSuccessful) {
        throw MochaSdkException("Sync request failed: HTTP ${response.code()} ${response.message()}")
    }
}

/**
 * Reads the diff document at [url] and applies it to the task's table: deleted uids, then inserted
 * and updated items; then records the ref the table now holds (the document's currentHash) as the
 * table's sync state. Returns the inserted and updated items, or null when the document is empty.
 */
@Throws(MochaSdkException::class)
internal fun <DataType : DiffableItem> SyncTask2<DataType>.parseChunkedData(
    url: String,
    dataClass: Class<DataType>
): List<DataType>? {
    val response = syncApi.getDiffData(url).execute()
    assertSyncStatusOk(response)
    val diff = response.body()?.use { body ->
        JsonReader.of(body.source()).use { reader -> DiffParser(moshi, dataClass).parse(reader) }
    } ?: return null
    val database = proxy.database
    if (diff.deleted.isNotEmpty()) deleteData(database, diff.deleted)
    if (diff.inserted.isNotEmpty()) insertData(database, diff.inserted)
    if (diff.updated.isNotEmpty()) updateData(database, diff.updated)
    syncLog.logInfo("${helper.b} diff applied: +${diff.inserted.size} ~${diff.updated.size} -${diff.deleted.size}")
    diff.currentHash?.let { ref -> helper.syncStarted(ref, ref, null) }
    return diff.inserted + diff.updated
}

/** Records that the table now holds the full data set [dataId] at [currentRef] (its sync state). */
internal fun FullSync.notifySyncComplete(dataId: String, currentRef: String) {
    helper.syncStarted(dataId, currentRef, null)
}

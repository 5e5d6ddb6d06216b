/*
 * Streams one diff response object with Moshi. Each element of its diff array is sorted into
 * inserted, updated or deleted by the item's diffOperation, and the currentHash string is
 * captured. The reader must sit at the start of the object, and parse consumes it through the
 * closing brace.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.api.response.DiffableItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

internal class DiffParser<DataType : DiffableItem>(
    moshi: Moshi,
    apiClass: Class<DataType>,
) {


    /**
     * currentHash stays null when the object has no currentHash key, and deleted carries uids
     * rather than whole items.
     */
    data class DiffResult<T: DiffableItem>(val currentHash: String?, val inserted: List<T>, val updated: List<T>, val deleted: List<String>)

    private val adapter: JsonAdapter<DataType> = moshi.adapter(apiClass)

    fun parse(reader: JsonReader): DiffResult<DataType> {
        val inserted = mutableListOf<DataType>()
        val updated = mutableListOf<DataType>()
        val deleted = mutableListOf<String>()
        reader.beginObject()

        var currentHash: String? = null
        while (reader.hasNext()) {
            // An unknown key only consumes its name here. On the next pass, peek sees its value
            // token and the outer else skips it, so unknown fields of any shape are ignored.
            when (reader.peek()) {
                JsonReader.Token.NAME -> {
                    when (reader.nextName()) {
                        "diff" -> {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                val item = adapter.fromJson(reader)
                                // Null elements and unrecognised operations are dropped, and so
                                // are deletes without a uid.
                                if(item  == null) continue
                                when(item.diffOperation){
                                    "insert" -> inserted.add(item)
                                    "update" -> updated.add(item)
                                    "delete" -> {
                                        val uid = item.uid
                                        if(uid == null) continue
                                        deleted.add(uid)
                                    }
                                    else -> continue
                                }
                            }
                            reader.endArray()
                        }
                        "currentHash" -> currentHash = reader.nextString()
                        else  -> continue
                    }
                }
                else -> reader.skipValue()
            }
        }

        reader.endObject()
        return DiffResult(currentHash, inserted ,updated, deleted)
    }
}

/*
 * Moshi adapter for ConditionRequiredPackages that requires the "required_packages" key to be
 * present and non-null. Unlike ConditionOrJsonAdapter, it throws a JsonDataException whenever that
 * key is missing or null. The string-array adapter comes from the Moshi instance.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ConditionRequiredPackagesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConditionRequiredPackages>() {
    private val options: JsonReader.Options = JsonReader.Options.of("required_packages")
    private val packagesAdapter: JsonAdapter<Array<String>> =
        moshi.adapter(Types.arrayOf(String::class.java),
            emptySet(), "packages")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ConditionRequiredPackages").append(')')
    }

    override fun fromJson(reader: JsonReader): ConditionRequiredPackages {
        // Stays nullable during the read so that a missing key can be told apart at the end of the
        // object.
        var packages: Array<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull. A repeated key overwrites the earlier
                // array, and {"required_packages":["a"],"x":1} yields ["a"] with x skipped.
                0 -> packages = packagesAdapter.fromJson(reader) ?: throw unexpectedNull("packages",
                    "required_packages", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConditionRequiredPackages(
            packages = packages ?: throw missingProperty("packages", "required_packages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConditionRequiredPackages?) {
        // A null value throws here, so callers must wrap this adapter with nullSafe() to write
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("required_packages")
        packagesAdapter.toJson(writer, value_.packages)
        writer.endObject()
    }
}

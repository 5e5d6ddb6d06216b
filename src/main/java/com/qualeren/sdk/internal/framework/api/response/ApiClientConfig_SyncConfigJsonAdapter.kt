package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SyncConfig

import java.lang.reflect.Constructor

import nj.c0_2
import nj.f0_2
import nj.u_2
import nj.y_2

import oj.b_2

import ol.z_2

class ApiClientConfig_SyncConfigJsonAdapter(moshi: f0_2) : u_2<SyncConfig>() {
    /**
     * Index order drives the when branches: 0 is data_version, 1 is start_ref and 2 is
     * update_interval_minutes.
     */
    private val options: y_2.a_2 = y_2.a_2.a("data_version", "start_ref", "update_interval_minutes")

    private val stringAdapter: u_2<String?> = moshi.c(String::class.java, z_2.b, "dataVersion")

    private val nullableLongAdapter: u_2<Long?> =
        moshi.c(Long::class.javaObjectType, z_2.b, "updateIntervalMinutes")

    @Volatile
    private var constructorRef: Constructor<SyncConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiClientConfig.SyncConfig)"

    override fun b(reader: y_2): SyncConfig {
        reader.b()
        var dataVersion: String? = null
        var startRef: String? = null
        var updateIntervalMinutes: Long? = null
        // A cleared bit marks a defaulted field that was present in the JSON
        var mask = -1
        while (reader.f()) {
            when (reader.w(options)) {
                -1 -> {
                    reader.y()
                    reader.K()
                }
                0 -> {
                    // An explicit JSON null is accepted here. Because bit 0 is cleared anyway,
                    // that null replaces the default.
                    dataVersion = stringAdapter.b(reader)
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    // start_ref clears no bit, so a missing key leaves it null instead of taking a
                    // default.
                    startRef = stringAdapter.b(reader)
                }
                2 -> {
                    updateIntervalMinutes = nullableLongAdapter.b(reader)
                    mask = mask and 0b100.inv()
                }
            }
        }
        reader.e()
        // A mask of -6 means bits 0 and 2 were cleared, so both defaulted fields appeared and the
        // plain constructor is used.
        return if (mask == 0b101.inv()) {
            SyncConfig(
                dataVersion,
                startRef,
                updateIntervalMinutes,
            )
        } else {
            // The lookup is cached in a volatile field. Concurrent first calls may repeat it
            // harmlessly.
            val localConstructor = constructorRef ?:
                SyncConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    b_2.c,
                )!!.also { constructorRef = it }
            // Bit 0 set defaults dataVersion, and bit 2 set defaults updateIntervalMinutes.
            localConstructor.newInstance(
                dataVersion,
                startRef,
                updateIntervalMinutes,
                mask,
                null,
            )
        }
    }

    override fun g(writer: c0_2, value: SyncConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.h("data_version")
        stringAdapter.g(writer, value.dataVersion)
        writer.h("start_ref")
        stringAdapter.g(writer, value.startRef)
        writer.h("update_interval_minutes")
        nullableLongAdapter.g(writer, value.updateIntervalMinutes)
        writer.f()
    }
}

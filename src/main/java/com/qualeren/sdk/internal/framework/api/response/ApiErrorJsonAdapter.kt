package com.qualeren.sdk.internal.framework.api.response

import nj.c0_2
import nj.f0_2
import nj.u_2
import nj.y_2

import ol.z_2

class ApiErrorJsonAdapter(moshi: f0_2) : u_2<ApiError>() {
    /**
     * Index 0 is message and index 1 is details, matching the when branches.
     */
    private val options: y_2.a_2 = y_2.a_2.a("message", "details")

    private val nullableStringAdapter: u_2<String?> =
        moshi.c(String::class.java, z_2.b, "message")

    private val nullableDetailsAdapter: u_2<ApiError.Details?> =
        moshi.c(
            ApiError.Details::class.java,
            z_2.b,
            "details",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ApiError)"

    override fun b(reader: y_2): ApiError {
        reader.b()
        var message: String? = null
        var details: ApiError.Details? = null
        while (reader.f()) {
            // Names outside options give -1 and set no field.
            when (reader.w(options)) {
                -1 -> {
                    reader.y()
                    reader.K()
                }
                0 -> message = nullableStringAdapter.b(reader)
                1 -> details = nullableDetailsAdapter.b(reader)
            }
        }
        reader.e()
        // Both fields are nullable, so missing keys and explicit nulls both end up as null and no
        // key is required.
        return ApiError(
            message,
            details,
        )
    }

    override fun g(writer: c0_2, value: ApiError?) {
        // Writing a null value is refused. Both keys are always written, even when their values
        // are null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.h("message")
        nullableStringAdapter.g(writer, value.message)
        writer.h("details")
        nullableDetailsAdapter.g(writer, value.details)
        writer.f()
    }
}

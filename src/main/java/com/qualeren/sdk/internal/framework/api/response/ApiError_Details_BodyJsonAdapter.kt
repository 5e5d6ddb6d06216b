package com.qualeren.sdk.internal.framework.api.response

import nj.c0_2
import nj.f0_2
import nj.u_2
import nj.y_2

import ol.z_2

internal class ApiError_Details_BodyJsonAdapter(moshi: f0_2) : u_2<ApiError.Details.Body>() {
    /**
     * message is the only known name, and every other key takes the -1 branch.
     */
    private val options: y_2.a_2 = y_2.a_2.a("message")

    private val nullableStringAdapter: u_2<String?> =
        moshi.c(String::class.java, z_2.b, "message")

    override fun toString(): String = "GeneratedJsonAdapter(ApiError.Details.Body)"

    override fun b(reader: y_2): ApiError.Details.Body {
        reader.b()
        // A missing message key leaves null, so an entry with no message is still built.
        var message: String? = null

        while (reader.f()) {
            when (reader.w(options)) {
                -1 -> {
                    reader.y()
                    reader.K()
                }
                0 -> message = nullableStringAdapter.b(reader)
            }
        }
        reader.e()
        return ApiError.Details.Body(message)
    }

    override fun g(writer: c0_2, value: ApiError.Details.Body?) {
        // Writing a null value is refused. The message key is always written, even when it is
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.h("message")
        nullableStringAdapter.g(writer, value.message)
        writer.f()
    }
}

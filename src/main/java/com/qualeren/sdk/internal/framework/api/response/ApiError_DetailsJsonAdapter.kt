package com.qualeren.sdk.internal.framework.api.response

import nj.c0_2
import nj.f0_2
import nj.u_2
import nj.y_2

import ol.z_2

class ApiError_DetailsJsonAdapter(moshi: f0_2) : u_2<ApiError.Details>() {
    /**
     * body is the only known name, and everything else takes the -1 branch.
     */
    private val options: y_2.a_2 = y_2.a_2.a("body")

    private val nullableArrayOfNullableBodyAdapter: u_2<Array<ApiError.Details.Body>?> =
        moshi.c(oj.b_2.a_2(ApiError.Details.Body::class.java), z_2.b, "body")

    override fun toString(): String = "GeneratedJsonAdapter(ApiError.Details)"

    override fun b(reader: y_2): ApiError.Details {
        reader.b()
        // A missing body key leaves null rather than an empty array.
        var body: Array<ApiError.Details.Body>? = null

        while (reader.f()) {
            when (reader.w(options)) {
                -1 -> {
                    reader.y()
                    reader.K()
                }
                // A JSON null for body also gives null.
                0 -> body = nullableArrayOfNullableBodyAdapter.b(reader)
            }
        }
        reader.e()
        return ApiError.Details(body)
    }

    override fun g(writer: c0_2, value: ApiError.Details?) {
        // Writing a null value is refused. The body key is always written, even when it is null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.h("body")
        nullableArrayOfNullableBodyAdapter.g(writer, value.body)
        writer.f()
    }
}

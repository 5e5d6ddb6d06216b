package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters

import java.lang.reflect.Constructor

import nj.c0_2
import nj.f0_2
import nj.u_2
import nj.y_2

import oj.b_2

import ol.z_2

class ApiClientConfig_SearchConfig_RankPenaltyConfig_RankPenaltyParametersJsonAdapter(moshi: f0_2) :
    u_2<RankPenaltyParameters>() {
    /**
     * Option indices follow this order: 0 is weight and 1 is skew, matching the when branches
     * below.
     */
    private val options: y_2.a_2 = y_2.a_2.a("weight", "skew")

    private val doubleAdapter: u_2<Double> = moshi.c(Double::class.javaPrimitiveType, z_2.b, "weight")

    private val intAdapter: u_2<Int> = moshi.c(Int::class.javaPrimitiveType, z_2.b, "skew")

    @Volatile
    private var constructorRef: Constructor<RankPenaltyParameters>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters)"

    override fun b(reader: y_2): RankPenaltyParameters {
        reader.b()
        // Absent fields keep these zeros, and the zeros go to the mask-taking constructor together
        // with the mask.
        var weight: Double? = 0.0
        var skew: Int? = 0
        // A cleared bit marks a field that was present in the JSON
        var mask = -1
        while (reader.f()) {
            when (reader.w(options)) {
                -1 -> {
                    reader.y()
                    reader.K()
                }
                0 -> {
                    weight = doubleAdapter.b(reader)
                    if (weight == null) {
                        throw b_2.m("weight", "weight", reader)
                    }
                    // Clearing bit 0 records that weight was present, so a mask of -1 becomes -2.
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    skew = intAdapter.b(reader)
                    if (skew == null) {
                        throw b_2.m("skew", "skew", reader)
                    }
                    mask = mask and 0b10.inv()
                }
            }
        }
        reader.e()
        // A mask of -4 means both bits were cleared and both fields were read, so the plain
        // constructor needs no defaults.
        return if (mask == 0b11.inv()) {
            RankPenaltyParameters(
                weight!!,
                skew!!,
            )
        } else {
            // The constructor that takes an extra Int mask and a trailing b_2.c parameter is
            // looked up once and cached. Concurrent first calls may each look it up, and any of
            // the results works.
            val localConstructor = constructorRef ?:
                RankPenaltyParameters::class.java.getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    b_2.c,
                )!!.also { constructorRef = it }
            // Each set bit in the mask makes the constructor use the declared default for that
            // parameter.
            localConstructor.newInstance(
                weight,
                skew,
                mask,
                null,
            )
        }
    }

    override fun g(writer: c0_2, value: RankPenaltyParameters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.h("weight")
        doubleAdapter.g(writer, value.weight)
        writer.h("skew")
        intAdapter.g(writer, value.skew)
        writer.f()
    }
}

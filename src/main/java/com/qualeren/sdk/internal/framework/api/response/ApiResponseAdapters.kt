package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter

/**
 * The JSON adapter factory MochaSdk.start adds to the SDK's Moshi first: it reads and writes the
 * polymorphic trigger conditions (TriggerAdapterFactory -> ConditionJsonAdapter); every other type
 * falls through to Moshi's next factory.
 */
internal val apiResponseAdapterFactory: JsonAdapter.Factory = TriggerAdapterFactory()

/*
 * Moshi adapter factory that supplies a ConditionJsonAdapter for Condition types and declines all
 * other types.
 */
package com.qualeren.sdk.internal.framework.api.response;

import com.qualeren.sdk.internal.framework.triggers.Condition;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class TriggerAdapterFactory implements JsonAdapter.Factory {
    @Override
    public final JsonAdapter create(Type type, Set set, Moshi moshi) {
        ConditionJsonAdapter conditionJsonAdapter;
        // getRawType strips generic parameters and the annotation set is never read, so any
        // Condition type matches, annotated or not.
        if (Intrinsics.areEqual(Types.getRawType(type), Condition.class)) {
            Intrinsics.checkNotNullExpressionValue(moshi, "moshi");
            conditionJsonAdapter = new ConditionJsonAdapter(moshi);
        } else {
            // Returning null tells Moshi that this factory does not handle the type, so Moshi
            // tries its next factory.
            conditionJsonAdapter = null;
        }
        return conditionJsonAdapter;
    }
}

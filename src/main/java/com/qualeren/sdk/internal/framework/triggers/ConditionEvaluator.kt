/*
 * Routes each trigger Condition to the evaluator for its kind and returns whether it holds, with
 * unknown kinds giving false. The And and Or evaluators are handed this instance, while the
 * context and location checks read the mutable keyboardContext and lastLocation fields. Callers
 * therefore need to set those fields before calling isSatisfied, because stale values give stale
 * answers.
 */
package com.qualeren.sdk.internal.framework.triggers

import android.content.Context
import android.location.Location
import com.bumptech.glide.manager.g_2
import com.qualeren.sdk.KeyboardContext
import conditionand.ConditionAndEvaluator
import conditionor.ConditionOrEvaluator
import conditionpackages.ConditionRequiredPackagesEvaluator
import conditionversion.ConditionMinAndroidVersionEvaluator

internal class ConditionEvaluator(private val context: Context) {
    private val andEvaluator = ConditionAndEvaluator()
    private val orEvaluator = ConditionOrEvaluator()
    private val contextEvaluator = ConditionContextEvaluator()
    private val packageEvaluator = ConditionRequiredPackagesEvaluator()
    private val versionEvaluator = ConditionMinAndroidVersionEvaluator()
    private val locationEvaluator = g_2()

    /**
     * Starts as NONE until a caller assigns it, and only the ConditionContext branch reads it.
     */
    var keyboardContext: KeyboardContext = KeyboardContext.NONE
    /**
     * Stays null until a location is supplied, and while null every location condition evaluates
     * to false.
     */
    var lastLocation: Location? = null
    var onUpdate: (() -> Unit)? = null

    fun isSatisfied(condition: Condition): Boolean {
        return when (condition) {
            is ConditionAnd -> andEvaluator.evaluate(condition, this)
            is ConditionOr -> orEvaluator.matchesCondition(condition, this)
            is ConditionContext -> contextEvaluator.matchesCondition(condition, keyboardContext)
            is ConditionRequiredPackages -> packageEvaluator.matchesCondition(condition, context)
            is ConditionMinAndroidVersion -> versionEvaluator.matchesCondition(condition, Unit)
            is ConditionLocation -> {
                // True when the last known location lies within the configured radius (metres)
                val location = lastLocation
                val target = condition.location
                val latitude = target?.lat
                val longitude = target?.`long`
                val radius = target?.radius
                val results = FloatArray(1)
                // A missing location, target, latitude, longitude or radius makes the condition
                // false instead of throwing.
                if (location != null && latitude != null && longitude != null && radius != null) {
                    Location.distanceBetween(latitude, longitude, location.latitude, location.longitude, results)
                    // distanceBetween writes the metre distance into results[0], and the bound is
                    // inclusive: a distance of 120 m fails a radius of 100, while exactly 100 m
                    // passes.
                    results[0] <= radius.toFloat()
                } else {
                    false
                }
            }
            else -> false
        }
    }
}

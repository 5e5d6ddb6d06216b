/*
 * Checks that ConditionEvaluator reads two mutable inputs: the combined trigger's result follows
 * keyboardContext, and the geofence's result follows lastLocation, each set just before the check
 * that depends on it.
 */
package com.qualeren.sdk.internal.framework.triggers

import android.location.Location
import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.qualeren.sdk.KeyboardContext
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConditionEvaluatorTest {

    @Test
    fun triggerConditionsFollowContextVersionPackagesAndLocation() {
        val evaluator = ConditionEvaluator(RuntimeEnvironment.getApplication())
        // The version and OR parts are the same for both checks below, so flipping keyboardContext
        // from MESSAGING to NONE alone turns the AND from true to false.
        val trigger = ConditionAnd(arrayOf(
            ConditionContext(ConditionContext.ContextType.MESSAGING),
            ConditionMinAndroidVersion(21),
            ConditionOr(arrayOf(ConditionRequiredPackages(arrayOf("no.such.app")), ConditionContext(ConditionContext.ContextType.ANY))),
        ))
        evaluator.keyboardContext = KeyboardContext.MESSAGING
        assertTrue(evaluator.isSatisfied(trigger))
        evaluator.keyboardContext = KeyboardContext.NONE
        assertFalse(evaluator.isSatisfied(trigger))

        // With no lastLocation set the fence fails; the fix then set is 0.001 degrees off in each
        // axis, about 111 m north and 69 m west (0.001 times 111 km times cos 51.5), so about 130
        // m from the centre and within the 500 radius.
        val geofence = ConditionLocation(ConditionLocation.Location(51.5, -0.12, 500))
        assertFalse(evaluator.isSatisfied(geofence))
        evaluator.lastLocation = Location("test").apply { latitude = 51.501; longitude = -0.121 }
        assertTrue(evaluator.isSatisfied(geofence))
    }
}

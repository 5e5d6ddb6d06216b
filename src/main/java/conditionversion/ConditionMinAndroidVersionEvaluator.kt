package conditionversion

import android.os.Build
import com.qualeren.sdk.internal.framework.triggers.ConditionMinAndroidVersion

/** Holds when the device runs at least the given API level; no level set always holds. */
internal class ConditionMinAndroidVersionEvaluator {
    fun matchesCondition(condition: ConditionMinAndroidVersion, unit: Unit): Boolean =
        Build.VERSION.SDK_INT >= (condition.minAndroidVersion ?: 0)
}

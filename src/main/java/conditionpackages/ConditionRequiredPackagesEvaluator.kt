/*
 * Tests a trigger condition against installed apps by asking the package manager about each listed
 * package name.
 */
package conditionpackages

import android.content.Context
import android.content.pm.PackageManager
import com.qualeren.sdk.internal.framework.triggers.ConditionRequiredPackages

/** Holds when every required app is installed. */
internal class ConditionRequiredPackagesEvaluator {
    fun matchesCondition(condition: ConditionRequiredPackages, context: Context): Boolean =
        condition.packages.all { packageName ->
            try {
                context.packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing package makes the whole check fail at once, and an empty list holds.
                false
            }
        }
}

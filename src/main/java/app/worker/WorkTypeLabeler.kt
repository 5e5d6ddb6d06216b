/*
 * Labels a WorkSpec "Periodic" when it repeats, otherwise "OneTime".
 */
package app.worker

import androidx.work.impl.model.WorkSpec

internal object WorkTypeLabeler : (WorkSpec) -> String {
    override fun invoke(spec: WorkSpec): String =
        if (spec.isPeriodic) "Periodic" else "OneTime"
}

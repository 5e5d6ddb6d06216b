package conditionor

import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator
import com.qualeren.sdk.internal.framework.triggers.ConditionOr

/** Holds when at least one nested condition holds. */
internal class ConditionOrEvaluator {
    fun matchesCondition(condition: ConditionOr, evaluator: ConditionEvaluator): Boolean =
        condition.conditions.orEmpty().any { evaluator.isSatisfied(it) }
}

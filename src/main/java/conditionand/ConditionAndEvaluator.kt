package conditionand

import com.qualeren.sdk.internal.framework.triggers.ConditionAnd
import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator

/** Holds when every nested condition holds (so also when there are none). */
internal class ConditionAndEvaluator {
    fun evaluate(condition: ConditionAnd, evaluator: ConditionEvaluator): Boolean =
        condition.conditions.orEmpty().all { evaluator.isSatisfied(it) }
}

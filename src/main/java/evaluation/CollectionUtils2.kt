package evaluation

import com.qualeren.sdk.internal.framework.triggers.Condition
import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator

/** Evaluates an advert trigger's conditions against the current trigger state. */
internal object CollectionUtils2 {
    fun evaluate(condition: Condition, evaluator: ConditionEvaluator): Boolean = evaluator.isSatisfied(condition)
}

package com.qualeren.sdk.internal.framework.triggers

/**
 * A trigger condition, read from the trigger JSON; [ConditionEvaluator.isSatisfied] tells whether it
 * holds now.
 */
internal interface Condition

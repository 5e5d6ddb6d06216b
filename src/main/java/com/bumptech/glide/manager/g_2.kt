package com.bumptech.glide.manager

/**
 * Helper object the trigger conditions hold (ConditionEvaluator.locationEvaluator); it carries no
 * state of its own.
 */
class g_2

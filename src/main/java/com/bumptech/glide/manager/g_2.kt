package com.bumptech.glide.manager

/**
 * Helper object the trigger conditions hold (ConditionEvaluator.locationEvaluator); it carries no
 * state of its own.
 */
class g_2 {
    companion object {
        /**
         * The hook the start code (MochaSdkInitializer, the startup actions) calls before it sets
         * process-wide holders. Nothing in this class needs setting up first, so it returns at once.
         */
        @JvmStatic
        fun q() = Unit
    }
}

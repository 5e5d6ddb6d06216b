/*
 * Builds a new scope on the main dispatcher on every call, and its SupervisorJob keeps one child's
 * failure from cancelling the others.
 */
package com.qualeren.keyboard.framework

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object ImeScopeFactory : (() -> CoroutineScope) {
    override fun invoke(): CoroutineScope {
        val main = Dispatchers.Main
        val job = SupervisorJob()
        val context = main + job
        return CoroutineScope(context)
    }
}

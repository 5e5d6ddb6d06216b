package com.qualeren.keyboard.framework

import ads.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object ImeScopeFactory : (() -> CoroutineScope) {
    /**
     * Each call builds a new scope that runs on the main thread.
     */
    override fun invoke(): CoroutineScope {
        val main = Dispatchers.Main
        val job = d_2.g()
        val context = main + job
        return CoroutineScope(context)
    }
}

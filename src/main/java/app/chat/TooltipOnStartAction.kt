package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class TooltipOnStartAction(val container: TooltipViewModel) {
    // Refreshes the error state once a second while the scope is active
    public suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            container.updateErrorState(null)
            // Cancelling the caller ends the wait at once; cancelling only scope stops at the next
            // check.
            delay(1000L)
        }
    }
}

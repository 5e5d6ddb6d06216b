/*
 * Clears the view model's error state about once a second until the given scope stops being
 * active.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PeriodicRefreshCoroutine(
    private val viewModel: GarmeRiaScreenViewModel
) {
    suspend operator fun invoke(scope: `CoroutineScope`) {
        while (scope.isActive) {
            viewModel.updateErrorState(null)
            delay(1000L)
        }
    }
}

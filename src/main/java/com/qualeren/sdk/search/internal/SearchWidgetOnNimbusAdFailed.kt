/*
 * Logs the failure and sets the controller's nimbusFailed flag to true when the Nimbus advert
 * fails.
 */
package com.qualeren.sdk.search.internal

import kotlinx.coroutines.CoroutineScope

internal class SearchWidgetOnNimbusAdFailed(
    private val controller: SearchWidgetController,
) {
    suspend operator fun invoke(scope: CoroutineScope) = with(controller) {
        timber.log.Timber.i("onNimbusAdFailed")
        nimbusFailed.value = true
    }
}

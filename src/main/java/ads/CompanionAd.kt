package ads

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import logging.AppLogger

/**
 * Helpers the assistant's view models and jobs share (one class after R8's merging): the job of a
 * view model's scope, where one failed task does not cancel the others, and the app's logger.
 */
internal object CompanionAd {
    fun job(): CompletableJob = SupervisorJob()

    /** The same job, under the name ChatViewModel's scope uses. */
    fun newJob(): CompletableJob = job()

    fun logger(): AppLogger = AppLogger
}

/*
 * Builds a prefixed WorkManager logger tag at object initialization, then discards it.
 */
package app.work

import androidx.work.Logger

object ConstraintWorkerTags {
  const val ZERO = 0

  init {
    Logger.tagWithPrefix("ConstraintTrkngWrkr")
  }
}

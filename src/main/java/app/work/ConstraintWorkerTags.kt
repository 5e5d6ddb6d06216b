package app.work

import app.work.log.WorkLogger

object ConstraintWorkerTags {
  const val ZERO = 0

  /**
   * Runs when the object is initialized; reading the const ZERO is inlined and does not trigger
   * it.
   */
  init {
    WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")
  }
}

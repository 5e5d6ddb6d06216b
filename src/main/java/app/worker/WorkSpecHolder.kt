/*
 * Carries a work generational id as a single value in store.
 */
package app.worker

import androidx.work.impl.model.WorkGenerationalId

internal class WorkSpecHolder(val store: WorkGenerationalId)

package writers

import batch.BatchFilter
import featurestore.BytesSink

/** The writer in place until the logs feature sets a real one: it writes nothing and accepts nothing. */
class DefaultBatchFilter<T : Any> : BatchFilter<T> {
    override fun accept(commit: BytesSink, item: T): Boolean = false
}

/*
 * Takes emitted values and runs subscribe blocks with a FeatureSink and BytesSink.
 */
package featurestore

import sink.FeatureSink

interface FeatureHandler {

    fun emit(value: Any)
    fun subscribe(write: Boolean, block: (FeatureSink, BytesSink) -> Unit)
}

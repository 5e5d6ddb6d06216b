/*
 * Builds a Request from a sink and its items, or returns null.
 */
package featurestore

import sink.FeatureSink

fun interface RequestFactory {

    fun create(featureSink: FeatureSink, items: List<Any>): Request?
}

/*
 * Name-keyed feature store exposing headers, a count, and a nullable handler lookup.
 */
package featurestore

interface FeatureRegistry {

    val size: Int

    val headers: Map<String, String>

    fun getFeature(name: String): FeatureHandler?

    fun put(name: String, feature: Feature)

    fun remove(name: String)
}

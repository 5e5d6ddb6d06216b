/*
 * Holds the RequestFactory that turns a sink's items into a Request.
 */
package featurestore

data class FeatureUploadConfiguration(val requestFactory: RequestFactory)

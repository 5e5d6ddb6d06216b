package sink

/**
 * The SDK's context a feature writes and uploads its events with (FeatureHandler.subscribe's
 * first argument, RequestFactory.create's): nothing is read from it yet.
 */
interface FeatureSink

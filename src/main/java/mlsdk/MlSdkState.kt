package mlsdk

/** The ML SDK's state under the name the model loaders use. */
typealias MlSdkState = injection.MlInjector

package sdk

/** The ML SDK's state under the name the download code uses. */
typealias MlSdkState = injection.MlInjector

package sdkruntime

/** The site a log output belongs to: its name (part of the SDK instance id) and intake address. */
enum class SdkSite(val siteName: String, val endpointUrl: String) {
    US1("us1", "https://logs.browser-intake-datadoghq.com"),
    EU1("eu1", "https://logs.browser-intake-datadoghq.eu")
}

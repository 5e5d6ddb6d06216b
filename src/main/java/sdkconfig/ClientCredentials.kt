package sdkconfig

/** The client token and environment the log output reports under (DatadogAnalyticsAdapter). */
class ClientCredentials(val clientToken: String, val envName: String)

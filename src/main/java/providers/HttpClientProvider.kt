package providers

/** The component's logging-interceptor provider (getNetworkClient) under the social hub's name. */
typealias HttpClientProvider = SessionProvider

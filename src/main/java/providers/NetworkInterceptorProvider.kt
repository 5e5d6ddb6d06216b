package providers

/** The component's no-network interceptor provider (getCoroutineScope) under the social hub's name. */
typealias NetworkInterceptorProvider = PreferencesProvider

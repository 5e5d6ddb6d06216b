package providers

/** The app component's schedulers provider, as the themes button's adapter names it. */
typealias ComponentProvider = app.di.providers.ComponentProvider

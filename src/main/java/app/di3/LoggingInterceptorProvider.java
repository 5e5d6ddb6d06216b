/*
 * Returns the HttpLoggingInterceptor that the AppComponent gives from getNetworkClient.
 * ApiClientProvider adds it as the second interceptor of every client it builds.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.keyboard.setup.AppComponent;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorProvider implements Provider {
	public final AppComponent component;

	public LoggingInterceptorProvider(AppComponent appComponent) {
		this.component = appComponent;
	}

	@Override
	public final Object get() {
		HttpLoggingInterceptor networkClient = component.getNetworkClient();
		// Dagger throws a NullPointerException on a null result.
		Preconditions.checkNotNullFromComponent(networkClient);
		return networkClient;
	}
}

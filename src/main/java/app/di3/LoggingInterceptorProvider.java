package app.di3;

import a0.Preconditions;
import app.keyboard.setup.AppComponent;
import ml.Provider;
import xp.HttpLoggingInterceptor;

public final class LoggingInterceptorProvider implements Provider {
	public final AppComponent component;

	public LoggingInterceptorProvider(AppComponent appComponent) {
		this.component = appComponent;
	}

	@Override
	public final Object get() {
		// The logging interceptor comes from getNetworkClient and is read from the component again
		// on every call.
		HttpLoggingInterceptor networkClient = component.getNetworkClient();
		Preconditions.o(networkClient);
		return networkClient;
	}
}

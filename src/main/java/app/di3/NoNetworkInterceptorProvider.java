package app.di3;

import a0.Preconditions;
import app.keyboard.setup.AppComponent;
import app.util.NetworkInterceptor;
import ml.Provider;

public final class NoNetworkInterceptorProvider implements Provider {
	public final AppComponent component;

	public NoNetworkInterceptorProvider(AppComponent appComponent) {
		this.component = appComponent;
	}

	@Override
	public final Object get() {
		// The no-network interceptor comes from getCoroutineScope and is fetched from the
		// component on each call.
		NetworkInterceptor coroutineScope = component.getCoroutineScope();
		Preconditions.o(coroutineScope);
		return coroutineScope;
	}
}

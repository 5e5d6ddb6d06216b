/*
 * Supplies the NetworkInterceptor that the AppComponent returns from getCoroutineScope.
 * ApiClientProvider installs it first, ahead of logging, in every client it builds.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.keyboard.setup.AppComponent;
import app.util.NetworkInterceptor;
import javax.inject.Provider;

public final class NoNetworkInterceptorProvider implements Provider {
	public final AppComponent component;

	public NoNetworkInterceptorProvider(AppComponent appComponent) {
		this.component = appComponent;
	}

	@Override
	public final Object get() {
		NetworkInterceptor coroutineScope = component.getCoroutineScope();
		// A null from the component throws a NullPointerException here.
		Preconditions.checkNotNullFromComponent(coroutineScope);
		return coroutineScope;
	}
}

/*
 * Returns the value that the AppComponent gives from getVibesRepository, and asks again on each
 * call. Its type is the imported app.di2 DispatcherProvider, not the DispatcherProvider declared
 * in this package.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.keyboard.setup.AppComponent;
import app.di2.DispatcherProvider;
import javax.inject.Provider;

public final class VibesRepositoryProvider implements Provider {
	public final AppComponent component;

	public VibesRepositoryProvider(AppComponent appComponent) {
		this.component = appComponent;
	}

	@Override
	public final Object get() {
		DispatcherProvider vibesRepository = component.getVibesRepository();
		// Dagger throws a NullPointerException when this value is null.
		Preconditions.checkNotNullFromComponent(vibesRepository);
		return vibesRepository;
	}
}

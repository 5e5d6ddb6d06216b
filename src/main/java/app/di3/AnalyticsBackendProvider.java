/*
 * Hands out the AnalyticsBackend that the AppComponent returns from getLogger, and asks the
 * component again on each get call.
 */
package app.di3;

import analytics.AnalyticsBackend;
import dagger.internal.Preconditions;
import app.keyboard.setup.AppComponent;
import javax.inject.Provider;

public final class AnalyticsBackendProvider implements Provider {
	public final AppComponent component;

	public AnalyticsBackendProvider(AppComponent appComponent) {
		this.component = appComponent;
	}

	@Override
	public final Object get() {
		AnalyticsBackend logger = component.getLogger();
		// A null result stops here with a NullPointerException from Dagger.
		Preconditions.checkNotNullFromComponent(logger);
		return logger;
	}
}

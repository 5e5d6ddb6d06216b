/*
 * Returns the NetworkMonitor that the AppComponent exposes as getEventBus, and fetches it again on
 * each get call. LiveScoreFactory passes such a monitor into each presenter.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.keyboard.setup.AppComponent;
import app.network.NetworkMonitor;
import javax.inject.Provider;

public final class NetworkMonitorProvider implements Provider {
	public final AppComponent component;

	public NetworkMonitorProvider(AppComponent appComponent) {
		this.component = appComponent;
	}

	@Override
	public final Object get() {
		NetworkMonitor eventBus = component.getEventBus();
		// A null result produces a NullPointerException from Dagger.
		Preconditions.checkNotNullFromComponent(eventBus);
		return eventBus;
	}
}

package app.di3;

import a0.Preconditions;
import app.keyboard.setup.AppComponent;
import app.network.NetworkMonitor;
import ml.Provider;

public final class NetworkMonitorProvider implements Provider {
	public final AppComponent component;

	public NetworkMonitorProvider(AppComponent appComponent) {
		this.component = appComponent;
	}

	@Override
	public final Object get() {
		// The network monitor is taken from getEventBus; nothing is cached between calls.
		NetworkMonitor eventBus = component.getEventBus();
		Preconditions.o(eventBus);
		return eventBus;
	}
}

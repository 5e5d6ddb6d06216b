package app.di3;

import a0.Preconditions;
import app.keyboard.setup.AppComponent;
import app.di2.VibesRepository;
import ml.Provider;

public final class VibesRepositoryProvider implements Provider {
	public final AppComponent component;

	public VibesRepositoryProvider(AppComponent appComponent) {
		this.component = appComponent;
	}

	@Override
	public final Object get() {
		// Asks the app component for the vibes repository on every call; nothing is kept here.
		VibesRepository vibesRepository = component.getVibesRepository();
		Preconditions.o(vibesRepository);
		return vibesRepository;
	}
}

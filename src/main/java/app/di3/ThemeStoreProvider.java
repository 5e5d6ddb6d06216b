package app.di3;

import dagger.internal.Preconditions;
import app.keyboard.setup.AppComponent;
import javax.inject.Provider;
import app.themes2.ThemeStoreContract;

public final class ThemeStoreProvider implements Provider {
	public final AppComponent component;

	public ThemeStoreProvider(AppComponent appComponent) {
		this.component = appComponent;
	}

	@Override
	public final Object get() {
		// The theme store comes from getImageLoader and is asked for again on each call.
		ThemeStoreContract themeStore = component.getImageLoader();
		Preconditions.checkNotNullFromComponent(themeStore);
		return themeStore;
	}
}

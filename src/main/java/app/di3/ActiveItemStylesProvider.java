/*
 * Supplies the ActiveItemStyles that an AppComponent returns from getGeneralStorage, and asks the
 * component again on every get call.
 */
package app.di3;

import di.providers.ActiveItemStyles;
import app.keyboard.setup.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActiveItemStylesProvider implements Provider {
	public final AppComponent component;

	public ActiveItemStylesProvider(AppComponent appComponent) {
		this.component = appComponent;
	}

	@Override
	public final Object get() {
		ActiveItemStyles generalStorage = component.getGeneralStorage();
		// Dagger throws a NullPointerException here if the component returns null, so null is
		// never passed on.
		Preconditions.checkNotNullFromComponent(generalStorage);
		return generalStorage;
	}
}

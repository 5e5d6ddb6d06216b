/*
 * Returns the Context held by the AppComponent, and fetches it again on every get call.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;
import app.keyboard.setup.AppComponent;
import javax.inject.Provider;

public final class ContextProvider implements Provider {
	public final AppComponent component;

	public ContextProvider(AppComponent appComponent) {
		this.component = appComponent;
	}

	@Override
	public final Object get() {
		Context context = component.getContext();
		// Dagger throws a NullPointerException here when the component yields null.
		Preconditions.checkNotNullFromComponent(context);
		return context;
	}
}

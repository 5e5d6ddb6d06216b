/*
 * Returns the android.os.Handler held by the AppComponent and looks it up again on each get call.
 * Dagger throws a NullPointerException if the component returns null.
 */
package app.di3;

import dagger.internal.Preconditions;
import android.os.Handler;
import app.keyboard.setup.AppComponent;
import javax.inject.Provider;

public final class HandlerProvider implements Provider {
	public final AppComponent component;

	public HandlerProvider(AppComponent appComponent) {
		this.component = appComponent;
	}

	@Override
	public final Object get() {
		Handler handler = component.getHandler();
		Preconditions.checkNotNullFromComponent(handler);
		return handler;
	}
}

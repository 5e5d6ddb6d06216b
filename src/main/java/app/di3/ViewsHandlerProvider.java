/*
 * Returns the KeyboardViews that a KeyboardComponent gives from getViewsHandler, and asks for it
 * again on each get call. ViewModelFactory needs KeyboardViews in both of its branches.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.keyboard.ui2.KeyboardComponent;
import app.keyboard.ui2.KeyboardViews;
import javax.inject.Provider;

public final class ViewsHandlerProvider implements Provider {
	public final KeyboardComponent component;

	public ViewsHandlerProvider(KeyboardComponent keyboardComponent) {
		this.component = keyboardComponent;
	}

	@Override
	public final Object get() {
		KeyboardViews viewsHandler = component.getViewsHandler();
		// Dagger throws a NullPointerException if this value is null.
		Preconditions.checkNotNullFromComponent(viewsHandler);
		return viewsHandler;
	}
}

package app.di3;

import a0.Preconditions;
import app.keyboard.ui2.KeyboardComponent;
import app.keyboard.ui2.KeyboardViews;
import ml.Provider;

public final class ViewsHandlerProvider implements Provider {
	public final KeyboardComponent component;

	public ViewsHandlerProvider(KeyboardComponent keyboardComponent) {
		this.component = keyboardComponent;
	}

	@Override
	public final Object get() {
		// The keyboard views come from getViewsHandler and are read from the component on each
		// call.
		KeyboardViews viewsHandler = component.getViewsHandler();
		Preconditions.o(viewsHandler);
		return viewsHandler;
	}
}

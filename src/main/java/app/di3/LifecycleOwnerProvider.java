/*
 * Supplies the LifecycleObserverRegistry that a KeyboardComponent returns from getLifecycleOwner,
 * and fetches it again on each get call.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.keyboard.ui2.KeyboardComponent;
import app.keyboard.ui2.LifecycleObserverRegistry;
import javax.inject.Provider;

public final class LifecycleOwnerProvider implements Provider {
	public final KeyboardComponent component;

	public LifecycleOwnerProvider(KeyboardComponent keyboardComponent) {
		this.component = keyboardComponent;
	}

	@Override
	public final Object get() {
		LifecycleObserverRegistry lifecycleOwner = component.getLifecycleOwner();
		// Dagger throws a NullPointerException here if that registry is null.
		Preconditions.checkNotNullFromComponent(lifecycleOwner);
		return lifecycleOwner;
	}
}

/*
 * Exposes the lifecycle observer registry that the keyboard component returns from
 * getLifecycleOwner, with a fresh lookup per get checked by FragmentTransactions.checkNotNull. It
 * is bound to a KeyboardComponent, not the app component.
 */
package app.di.providers;

import fragments.FragmentTransactions;

import app.keyboard.ui2.KeyboardComponent;
import app.keyboard.ui2.LifecycleObserverRegistry;

import javax.inject.Provider;

public final class LifecycleOwnerProvider implements Provider<LifecycleObserverRegistry> {

    public final KeyboardComponent component;

    public LifecycleOwnerProvider(KeyboardComponent keyboardComponent) {
        this.component = keyboardComponent;
    }

    @Override // javax.inject.Provider
    public final LifecycleObserverRegistry get() {
        LifecycleObserverRegistry lifecycleOwner = this.component.getLifecycleOwner();
        FragmentTransactions.checkNotNull(lifecycleOwner);
        return lifecycleOwner;
    }
}

/*
 * Exposes the LifecycleObserverRegistry returned by KeyboardComponent.getLifecycleOwner() as a
 * javax.inject.Provider; each get() asks the component again, and a null value throws
 * NullPointerException through Dagger's check.
 */
package providers;

import app.keyboard.ui2.KeyboardComponent;
import app.keyboard.ui2.LifecycleObserverRegistry;

public final class LifecycleOwnerProvider implements javax.inject.Provider {
    public final KeyboardComponent source;

    public LifecycleOwnerProvider(final KeyboardComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final LifecycleObserverRegistry lifecycleOwner = this.source.getLifecycleOwner();
        dagger.internal.Preconditions.checkNotNullFromComponent(lifecycleOwner);
        return lifecycleOwner;
    }
}

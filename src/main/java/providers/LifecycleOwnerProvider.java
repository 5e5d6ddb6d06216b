package providers;

import app.keyboard.ui2.KeyboardComponent;
import app.keyboard.ui2.LifecycleObserverRegistry;

public final class LifecycleOwnerProvider implements ml.a_2 {
    public final KeyboardComponent source;

    public LifecycleOwnerProvider(final KeyboardComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Supplies the keyboard component's lifecycle owner, typed as LifecycleObserverRegistry;
        // nothing is cached between calls.
        final LifecycleObserverRegistry lifecycleOwner = this.source.getLifecycleOwner();
        a0.g_2.o(lifecycleOwner);
        return lifecycleOwner;
    }
}

package dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Supplies the main dispatcher (the keyboard's presenters collect on it).
 */
public final class MainDispatcherFactory implements dagger.internal.Factory<CoroutineDispatcher> {
    @Override
    public final CoroutineDispatcher get() {
        return Dispatchers.getMain();
    }

    /** One shared factory. */
    public static final class Holder {
        public static final MainDispatcherFactory INSTANCE = new MainDispatcherFactory();
    }
}

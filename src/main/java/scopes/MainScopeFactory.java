package scopes;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Supplies a new main-thread coroutine scope (MainScope()) on each call.
 */
public final class MainScopeFactory implements dagger.internal.Factory<CoroutineScope> {
    @Override
    public final CoroutineScope get() {
        return CoroutineScopeKt.MainScope();
    }

    /** One shared factory. */
    public static final class InstanceHolder {
        public static final MainScopeFactory INSTANCE = new MainScopeFactory();
    }
}

/*
 * Creates a context-backed object on each get, chosen by id: 0 gives a ContextHolder and any other
 * id a StopwordLoader, each built from a context read from the provider on every call.
 */
package vibes;

import android.content.Context;

import com.qualeren.sdk.internal.framework.data.StopwordLoader;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextProviderFactory implements Factory {
    public final int id;
    public final Provider contextProvider;

    public ContextProviderFactory(Provider contextProvider, int id) {
        this.id = id;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:  {
                Context context = (Context) contextProvider.get();
                return new ContextHolder(context);
            }
            default:  {
                Context context = (Context) contextProvider.get();
                return new StopwordLoader(context);
            }
        }
    }
}

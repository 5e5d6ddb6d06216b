package viewholders;

import android.content.Context;

import com.qualeren.sdk.search.internal.viewholder.ViewHolderHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * One factory class for bindings built from a context, chosen by kind: 2 is the search widget's
 * view holder helper.
 */
public final class ContextSwitchingFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final int kind;

    public ContextSwitchingFactory(Provider<Context> contextProvider, int kind) {
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 2:
                return new ViewHolderHelper(contextProvider.get());
            default:
                throw new IllegalStateException("no binding of kind " + kind);
        }
    }
}

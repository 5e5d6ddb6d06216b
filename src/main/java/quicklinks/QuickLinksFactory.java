package quicklinks;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

/**
 * Provides the subject the quick links are published on (SdkComponent's quickLinksProvider, id 2).
 * The module is only handed in.
 */
public final class QuickLinksFactory implements Factory {
    public final Object module;
    public final int id;

    public QuickLinksFactory(Object module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public final Object get() {
        return PublishSubject.create();
    }
}

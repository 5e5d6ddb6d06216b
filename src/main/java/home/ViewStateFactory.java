/*
 * Dagger factory that returns a new HomeScreenConfig on every get(); InstanceHolder keeps its
 * single shared instance.
 */
package home;

import dagger.internal.Factory;

public final class ViewStateFactory implements Factory {
    @Override
    public final Object get() {
        return new HomeScreenConfig();
    }

    public static final class InstanceHolder {
        public static final ViewStateFactory INSTANCE = new ViewStateFactory();
    }
}

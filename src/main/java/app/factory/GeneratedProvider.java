/*
 * Stateless Dagger factory that returns a new ThemeListStore on each get(); Holder.INSTANCE is its
 * shared instance.
 */
package app.factory;

public final class GeneratedProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new ThemeListStore();
    }

    public static final class Holder {
        public static final GeneratedProvider INSTANCE = new GeneratedProvider();
    }
}

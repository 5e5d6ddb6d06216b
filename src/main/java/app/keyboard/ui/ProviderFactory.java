/*
 * Stateless Dagger factory that returns a new AnimationsKt on each get(); Holder.INSTANCE is its
 * shared instance.
 */
package app.keyboard.ui;

public final class ProviderFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new AnimationsKt();
    }

    public static final class Holder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }
}

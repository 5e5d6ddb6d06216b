/*
 * Returns a new object on each get, chosen by the id fixed at construction; what the stored
 * instance must be depends on that id.
 */
package app.keyboard.di2;

import android.content.Context;

import app.admob.AdmobConfig;
import app.theme.ThemePreferences;
import app.util.Optional;
import dagger.internal.Factory;
import javax.inject.Provider;
import relay.EventRelay;
import values.ValueHolder;

public final class SwitchingProvider implements Factory {
    public final int id;
    public final Object instance;

    public SwitchingProvider(Object instance, int id) {
        this.id = id;
        this.instance = instance;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:  {
                // Id 0 requires a ValueHolder whose value is an AdmobConfig; any other value type
                // fails the cast.
                ValueHolder valueHolder = (ValueHolder) this.instance;
                return new Optional<>((AdmobConfig) valueHolder.value);
            }
            case 1:  {
                // Id 1 requires a Provider of Context, read again on every get.
                Context context = (Context) ((Provider) this.instance).get();
                return new ThemePreferences(context);
            }
            default:  {
                // Every other id ignores the instance.
                return new EventRelay<>();
            }
        }
    }
}

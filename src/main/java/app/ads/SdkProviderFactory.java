/*
 * Dagger factory whose kind, fixed at construction, picks what get() returns. Kind 0 wraps the
 * provided Context in an AdMobLoaderWrapper, kind 1 builds a MochaContentSdk from a StateHolder,
 * and kind 2 looks up the ClipboardManager system service. Each get() call resolves target again;
 * nothing is cached here.
 */
package app.ads;

import android.content.ClipboardManager;
import android.content.Context;

import com.qualeren.sdk.content.MochaContentSdk;
import com.qualeren.sdk.internal.framework.data.StateHolder;
import com.qualeren.sdk.internal.repository.location.LocationRepository;

/**
 * Kinds 0 to 2 expect target to be an javax.inject.Provider provider. The default kind ignores target and builds
 * a new LocationRepository.
 */
public final class SdkProviderFactory implements dagger.internal.Factory {
    public final int kind;
    /**
     * Cast according to kind only inside get(), so a target of the wrong type fails with
     * ClassCastException on the first get(), not at construction.
     */
    public final Object target;

    public SdkProviderFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) ((javax.inject.Provider) this.target).get();
                return new AdMobLoaderWrapper(context);
            }
            case 1: {
                StateHolder stateHolder = (StateHolder) ((javax.inject.Provider) this.target).get();
                return new MochaContentSdk(stateHolder);
            }
            case 2: {
                Context context = (Context) ((javax.inject.Provider) this.target).get();
                // ContextCompat.getSystemService returns null when the service is unavailable, so
                // this kind can yield null.
                return (ClipboardManager) androidx.core.content.ContextCompat.getSystemService(context, ClipboardManager.class);
            }
            default:
                return new LocationRepository();
        }
    }
}

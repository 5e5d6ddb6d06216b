package app.ads;

import android.content.ClipboardManager;
import android.content.Context;

import com.qualeren.sdk.content.MochaContentSdk;
import com.qualeren.sdk.internal.framework.data.StateHolder;
import com.qualeren.sdk.internal.repository.location.LocationRepository;

/**
 * Kinds 0 to 2 expect target to be an ml.a_2 provider. The default kind ignores target and builds
 * a new LocationRepository.
 */
public final class SdkProviderFactory implements ok.c_2 {
    public final int kind;
    public final Object target;

    public SdkProviderFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Each call resolves the provider again, so kinds 0 and 1 return a new object every time.
        switch (this.kind) {
            case 0: {
                Context context = (Context) ((ml.a_2) this.target).get();
                return new AdMobLoaderWrapper(context);
            }
            case 1: {
                StateHolder stateHolder = (StateHolder) ((ml.a_2) this.target).get();
                return new MochaContentSdk(stateHolder);
            }
            case 2: {
                Context context = (Context) ((ml.a_2) this.target).get();
                return (ClipboardManager) f0.a_2.d_2.b(context, ClipboardManager.class);
            }
            default:
                return new LocationRepository();
        }
    }
}

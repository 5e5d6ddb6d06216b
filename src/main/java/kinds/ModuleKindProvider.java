package kinds;

import com.qualeren.sdk.adverts.AboveKeyboardAdvert;
import com.qualeren.sdk.ml.internal.bandit.BanditRanker;
import com.qualeren.sdk.ml.internal.di.module.MlModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * One factory class for the modules' bindings, chosen by kind: 2 is the ML module's bandit ranker,
 * 3 the search module's above-keyboard advert.
 * The module must be of the kind's type, otherwise get throws ClassCastException.
 */
public final class ModuleKindProvider implements Factory {
    public final int kind;
    public final Object module;

    public ModuleKindProvider(Object module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 2: {
                BanditRanker value = (BanditRanker) ((MlModule) module).banditRanker.getValue();
                Preconditions.checkNotNullFromProvides(value);
                return value;
            }
            case 3: {
                // The search module's above-keyboard advert: the one MochaAdvertsSdk builds from the
                // client config (its only producer; a disabled advert when the config has none).
                ((hub.SocialHubInfo) module).getClass();
                AboveKeyboardAdvert value = com.qualeren.sdk.MochaSdk.Adverts().getNimbusAdAboveKbConfig();
                Preconditions.checkNotNullFromProvides(value);
                return value;
            }
            default:
                throw new IllegalStateException("no binding of kind " + kind);
        }
    }
}

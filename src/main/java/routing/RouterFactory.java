package routing;

import com.qualeren.sdk.internal.framework.route.DeepLinkHandler;
import com.qualeren.sdk.internal.framework.route.IntentHandler;
import com.qualeren.sdk.internal.framework.route.Navigation;
import com.qualeren.sdk.internal.framework.route.PackageLaunchHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new Navigation from the deep link, package launch and intent handlers on each get().
 * SdkComponent passes id 1, the only kind there is.
 */
public final class RouterFactory implements Factory {
    public final Provider deepLinkProvider;
    public final Provider packageProvider;
    public final Provider intentProvider;
    public final int id;

    public RouterFactory(Provider deepLinkProvider, Provider packageProvider, Provider intentProvider, int id) {
        this.deepLinkProvider = deepLinkProvider;
        this.packageProvider = packageProvider;
        this.intentProvider = intentProvider;
        this.id = id;
    }

    @Override
    public final Object get() {
        return new Navigation((DeepLinkHandler) deepLinkProvider.get(),
                (PackageLaunchHandler) packageProvider.get(), (IntentHandler) intentProvider.get());
    }
}

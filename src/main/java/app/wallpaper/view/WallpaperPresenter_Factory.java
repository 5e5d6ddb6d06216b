/*
 * Creates a new WallpaperPresenter on every get, reading the context, network monitor, error
 * presenter and component provider from their providers at that moment. Because each get asks all
 * four providers again, whether presenters share these dependencies depends only on how those
 * providers behave.
 */
package app.wallpaper.view;

import android.content.Context;

import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperPresenter;

import app.util.ComponentProvider;
import dagger.internal.InstanceFactory;
import dagger.internal.Factory;
import app.search.ErrorPresenter;
import app.search.SearchImpressionsProvider;
import javax.inject.Provider;
import app.network.NetworkMonitor;

public final class WallpaperPresenter_Factory implements Factory<WallpaperPresenter> {
    public final Provider<Context> contextProvider;

    public final Provider<NetworkMonitor> networkMonitorProvider;

    public final Provider<ErrorPresenter> errorPresenterProvider;

    public final Provider<ComponentProvider> componentProvider;

    /**
     * The parameters are narrower than the fields: the context comes from an InstanceFactory and
     * the error presenter from a SearchImpressionsProvider, both kept as plain Providers.
     */
    public WallpaperPresenter_Factory(InstanceFactory contextProvider, Provider networkMonitorProvider, SearchImpressionsProvider errorPresenterProvider, Provider componentProvider) {
        this.contextProvider = contextProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.errorPresenterProvider = errorPresenterProvider;
        this.componentProvider = componentProvider;
    }

    @Override
    public final WallpaperPresenter get() {
        // Providers are read in argument order, which must match the presenter constructor.
        return new WallpaperPresenter(this.contextProvider.get(), this.networkMonitorProvider.get(), this.errorPresenterProvider.get(), this.componentProvider.get());
    }
}

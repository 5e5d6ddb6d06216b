package app.home;

import app.news.NewsRepository;
import app.themes2.ThemeStoreContract;
import home.HomeScreenConfig;

/**
 * Creates the home tab's [Repository], an [HttpRepository] over the news repository, the theme
 * store and the home screen config. The main screen asks for kind 0; the kind is kept as given.
 */
public final class HomeInteractorFactory implements dagger.internal.Factory<Repository> {
    public final int kind;
    public final javax.inject.Provider newsRepositoryProvider;
    public final javax.inject.Provider themeStoreProvider;
    public final javax.inject.Provider homeScreenConfigProvider;

    public HomeInteractorFactory(javax.inject.Provider newsRepositoryProvider, javax.inject.Provider themeStoreProvider, javax.inject.Provider homeScreenConfigProvider, int kind) {
        this.kind = kind;
        this.newsRepositoryProvider = newsRepositoryProvider;
        this.themeStoreProvider = themeStoreProvider;
        this.homeScreenConfigProvider = homeScreenConfigProvider;
    }

    @Override
    public final Repository get() {
        return new HttpRepository((NewsRepository) newsRepositoryProvider.get(), (ThemeStoreContract) themeStoreProvider.get(),
                (HomeScreenConfig) homeScreenConfigProvider.get());
    }
}

/*
 * Builds the settings toolbar button by wiring its object graph by hand from the app-wide
 * component and the keyboard component passed in. create resolves the app component and wraps both
 * components in small providers. It feeds these into the view, model and presenter factories. It
 * then hands a lazily built presenter and the keyboard's navigator to a SettingsToolbarItem. Each
 * call builds a separate graph, so two buttons never share a presenter.
 */
package settings.toolbar;

import android.content.Context;
import session.SessionController;
import app.di2.AppComponent;
import app.di2.AppDependencies;
import app.keyboard.di.KeyboardModule;
import app.keyboard.theme.ThemeDispatchProvider;
import app.keyboard.theme.ThemePresenterProvider;
import app.keyboard.theme.ThemeUsageProvider;
import app.keyboard.ui2.KeyboardComponent;
import app.keyboard.ui2.Navigator;
import app.keyboard.ui2.ToolbarButton;
import app.search.SearchImpressionsProvider;
import app.settings.toolbar.SettingsToolbarItem;
import dagger.internal.Preconditions;
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel_Factory;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsPresenter_Factory;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsView_Factory;
import com.jalbedor.buttons.ToolbarButtonAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import dagger.Lazy;
import rx.functions.ComponentProvider;
import di.providers.IndexedProvider;

public final class SettingsToolbarButtonAdapter implements ToolbarButtonAdapter {
    @Override // com.jalbedor.buttons.ToolbarButtonAdapter
    public final ToolbarButton create(Context context, KeyboardComponent keyboardComponent, KeyboardToolbarButton keyboardToolbarButton) {
        // Only components is used; the context and the toolbar button argument are null-checked
        // and then ignored.
        Intrinsics.checkNotNullParameter(context, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(keyboardComponent, "components");
        Intrinsics.checkNotNullParameter(keyboardToolbarButton, "<anonymous parameter 2>");
        AppComponent appComponent = AppDependencies.ServiceHolder.instance;
        // The static app component must be set before create runs. Otherwise this throws the
        // Kotlin uninitialized-property exception for component instead of returning a button.
        if (appComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        KeyboardModule.ContextProvider themeModule = new KeyboardModule.ContextProvider(appComponent);
        KeyboardModule.ViewsHandlerProvider repositoryProvider = new KeyboardModule.ViewsHandlerProvider(keyboardComponent);
        KeyboardModule.EditorProvider settingsAdapter = new KeyboardModule.EditorProvider(keyboardComponent);
        KeyboardModule.LifecycleOwnerProvider settingsProvider = new KeyboardModule.LifecycleOwnerProvider(keyboardComponent);
        KeyboardModule.ModelProvider storeProvider = new KeyboardModule.ModelProvider(appComponent);
        IndexedProvider storeState = IndexedProvider.create(storeProvider);
        // DoubleCheck.provider memoizes its result, so the view factory and the model factory both
        // receive the same object from ThemePresenterProvider within this graph.
        Provider presenterProvider = DoubleCheck.provider(new ThemePresenterProvider(storeProvider, storeState, themeModule, 0));
        SettingsView_Factory viewFactory = new SettingsView_Factory(themeModule, repositoryProvider, settingsAdapter, settingsProvider, presenterProvider);
        SessionController analyticsSink = SessionController.create(themeModule, new KeyboardModule.HandlerProvider(appComponent));
        // ComponentProvider.create uses kind 3, which builds a SearchStore from a Context, so
        // themeModule must yield a Context here.
        ComponentProvider searchStore = ComponentProvider.create(themeModule);
        SearchImpressionsProvider impressionsProvider = new SearchImpressionsProvider(analyticsSink, searchStore);
        KeyboardModule.ClientConfigProvider componentFactory = new KeyboardModule.ClientConfigProvider(appComponent);
        Factory componentsProvider = InstanceFactory.create(keyboardComponent);
        ThemeDispatchProvider dispatchProvider = new ThemeDispatchProvider(keyboardComponent);
        ThemeUsageProvider usageProvider = new ThemeUsageProvider(keyboardComponent);
        SettingsModel_Factory modelFactory = new SettingsModel_Factory(themeModule, presenterProvider, componentFactory, componentsProvider, dispatchProvider, usageProvider);
        // DoubleCheck.lazy defers building the presenter until the first get() and then caches it.
        // The cast on return relies on DoubleCheck also being a Provider.
        Lazy presenter = DoubleCheck.lazy(new SettingsPresenter_Factory(viewFactory, impressionsProvider, componentFactory, modelFactory));
        Navigator navigator = keyboardComponent.getNavigator();
        // Throws NullPointerException if the keyboard component has no navigator, so a missing
        // navigator fails when the button is created rather than later inside SettingsToolbarItem.
        Preconditions.checkNotNullFromComponent(navigator);
        return new SettingsToolbarItem((Provider) presenter, navigator);
    }
}

/*
 * Injects a ThemesFragment2. The fragment takes the host activity from the owning
 * MainActivityComponent and gets a ThemesRootPresenter built from the messaging strategy and the
 * chat coroutine scope.
 */
package injection;

import dagger.android.AndroidInjector;
import app.di2.SdkModule;
import app.bootstrap.MessagingProvider;
import com.qualeren.sdk.di.DiContainer;
import coroutines.ChatScopes;
import app.strategy.StrategyProvider;
import kotlinx.coroutines.CoroutineScope;
import themes.ThemesFragment2;
import themes.ThemesRootPresenter;

public final class ContractMembersInjector implements AndroidInjector {
  public final MainActivityComponent component;

  public ContractMembersInjector(MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    ThemesFragment2 fragment = (ThemesFragment2) instance;
        fragment.mainAppToolbar = component.activity;
    StrategyProvider messaging = MessagingProvider.getMessaging();
    // Forces the lazy SDK container and fails fast if it is null.
    ((DiContainer) SdkModule.INSTANCE.getSdkProvider().getValue()).getClass();
    CoroutineScope chatScope = ChatScopes.getChatScope();
    // A new presenter is built on every inject call, so each fragment instance gets its own
    // presenter while sharing the same strategy and scope.
    fragment.presenter = new ThemesRootPresenter(messaging, chatScope);
  }
}

package app.bootstrap;

import util.CursorUtil;
import app.theme.DefaultThemeComponent;
import app.theme.ThemeComponent;
import app.themes2.ThemeStoreContract;

/**
 * Provides a [ThemeStoreContract] instance from the theme dependency injection component.
 *
 * <p>This provider is used to retrieve the theme store implementation that should be used throughout
 * the application for managing themes.
 */
public final class ConfigProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return getConfig();
  }

  public static ThemeStoreContract getConfig() {
    ThemeComponent component = CursorUtil.component;
    // CursorUtil.component must be set beforehand; otherwise this path never returns normally.
    if (component == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("component");
      throw null;
    }
    // The cast requires a DefaultThemeComponent; any other ThemeComponent throws
    // ClassCastException.
    ThemeStoreContract themeStore = ((DefaultThemeComponent) component).themeModule.getThemeStore();

    dagger.internal.Preconditions.checkNotNullFromComponent(themeStore);
    return themeStore;
  }

  public static final class Holder {
    public static final ConfigProvider INSTANCE = new ConfigProvider();
  }
}

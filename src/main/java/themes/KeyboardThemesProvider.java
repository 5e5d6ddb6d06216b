package themes;

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeRepository;

import dagger.internal.Factory;

/**
 * Dagger factory of the repository component (internal.di.component.AppComponent): a new KeyboardThemeRepository (the component caches it).
 * The module and kind are kept as the component passes them.
 */
public final class KeyboardThemesProvider implements Factory {
  public final Object module;
  public final int kind;

  public KeyboardThemesProvider(Object module, int kind) {
    this.module = module;
    this.kind = kind;
  }

  @Override
  public Object get() {
    return new KeyboardThemeRepository();
  }
}

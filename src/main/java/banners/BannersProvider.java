package banners;

import com.qualeren.sdk.internal.repository.banners.BannersRepository;

import dagger.internal.Factory;

/**
 * Dagger factory of the repository component (internal.di.component.AppComponent): a new BannersRepository (the component caches it).
 * The module and kind are kept as the component passes them.
 */
public final class BannersProvider implements Factory {
  public final Object module;
  public final int kind;

  public BannersProvider(Object module, int kind) {
    this.module = module;
    this.kind = kind;
  }

  @Override
  public Object get() {
    return new BannersRepository();
  }
}

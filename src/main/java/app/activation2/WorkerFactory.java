/*
 * Dagger factory that builds one of four objects, chosen by the id fixed at construction. Each
 * object takes only a Context from the single provider, and get() constructs a new one on every
 * call.
 */
package app.activation2;

import android.content.Context;

import com.qualeren.sdk.internal.framework.workers.WorkManagerHolder;
import com.qualeren.sdk.search.internal.viewholder.ViewHolderHelper;

import dagger.internal.Factory;
import javax.inject.Provider;
import storage.LocalStorage;

public final class WorkerFactory implements Factory {
  public final Provider contextProvider;
  public final int providerId;
  public WorkerFactory(Provider provider, int id) {
    this.providerId = id;
    contextProvider = provider;
  }

  @Override
  public final Object get() {
    switch (providerId) {
      case 0: {
        return new InputMethodActivator((Context) contextProvider.get());
      }
      case 1: {
        return new WorkManagerHolder((Context) contextProvider.get());
      }
      case 2: {
        return new ViewHolderHelper((Context) contextProvider.get());
      }
      // Any id other than 0, 1 or 2 ends up here, so an unexpected id yields LocalStorage.
      default: {
        return new LocalStorage((Context) contextProvider.get());
      }
    }
  }
}

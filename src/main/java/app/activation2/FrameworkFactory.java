/*
 * Dagger factory that builds one of four framework objects from two providers, chosen by the id
 * given at construction, and constructs a new instance on every get() call. Each case casts the
 * providers differently, so what each provider must supply depends on the id.
 */
package app.activation2;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import app.activation.ActivationLauncher;
import app.network.NetworkStatusMonitor;
import app.util.ContextHandler;

import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.ml.MachineLearningImplementation;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FrameworkFactory implements Factory {
  public final Provider firstProvider;
  public final Provider secondProvider;
  public final int providerId;
  public FrameworkFactory(Provider provider, Provider provider2, int id) {
    this.providerId = id;
    firstProvider = provider;
    secondProvider = provider2;
  }

  @Override
  public final Object get() {
    switch (providerId) {
      case 0: {
        return new ActivationPageNavigator((ActivationActivity) firstProvider.get(), (ActivationLauncher) secondProvider.get());
      }
      case 1: {
        // Here the first provider supplies the Handler and the second the Context, the reverse of
        // case 2.
        Handler handler = (Handler) firstProvider.get();
        return new ContextHandler((Context) secondProvider.get(), handler);
      }
      case 2: {
        return new NetworkStatusMonitor((Context) firstProvider.get(), (Handler) secondProvider.get());
      }
      // Ids 3 and above, and negative ids, build the machine-learning implementation.
      default: {
        return new MachineLearningImplementation((DatabaseHolder) firstProvider.get(), (MutableLiveData) secondProvider.get());
      }
    }
  }
}

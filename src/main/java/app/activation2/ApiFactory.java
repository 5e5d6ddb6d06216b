/*
 * Builds one of three objects for dependency injection, chosen by the id fixed at construction:
 * onboarding preferences, an API created by Retrofit, or a context holder. The single provider is
 * cast to Context or to Retrofit depending on that id, so the id must match what the provider
 * supplies.
 */
package app.activation2;

import android.content.Context;

import app.chat.ContextHolder;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.garmeria.GarmeRiaApi;

public final class ApiFactory implements Factory {
  public final Provider contextProvider;
  public final int providerId;
  public ApiFactory(Provider provider, int id) {
    this.providerId = id;
    contextProvider = provider;
  }

  @Override
  public final Object get() {
    switch (providerId) {
      case 0: {
        return new OnboardingPreferences((Context) contextProvider.get());
      }
      case 1: {
        Retrofit retrofit = (Retrofit) contextProvider.get();

        Object retObj21 = retrofit.create(GarmeRiaApi.class);
        // Throws ClassCastException if the returned object is not a GarmeRiaApi (the assistant's text API).
        return (GarmeRiaApi)retObj21;
      }
      // Every id other than 0 and 1, negative ones included, lands here.
      default: {
        return new ContextHolder((Context) contextProvider.get());
      }
    }
  }
}

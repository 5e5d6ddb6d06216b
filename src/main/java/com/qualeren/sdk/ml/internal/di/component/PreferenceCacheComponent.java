/*
 * Holds three cached providers for version preferences, a zip extractor and a Moshi instance, all
 * built from one NetworkModule. Each is wrapped in DoubleCheck, so its value is created on the
 * first get and the same instance is returned afterwards.
 */
package com.qualeren.sdk.ml.internal.di.component;

import com.qualeren.sdk.internal.di.module.QuickLinksProvider;
import com.qualeren.sdk.internal.di.module.SearchProvider;
import com.qualeren.sdk.ml.internal.di.module.NetworkModule;
import com.qualeren.sdk.ml.internal.framework.cache.ZipExtractor;
import com.qualeren.sdk.ml.internal.framework.preferences.VersionPreferences;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import di.providers.IndexedProvider;

public final class PreferenceCacheComponent implements MlComponent {
  public Provider<VersionPreferences> preferences;

  public Provider<ZipExtractor> cache;

  public Provider<Moshi> moshi;

  /**
   * The constructor only wires the providers; no value is created until one is requested.
   */
  public PreferenceCacheComponent(NetworkModule module) {
    preferences = DoubleCheck.provider(new IndexedProvider(module, 7));
    cache = DoubleCheck.provider(new QuickLinksProvider(module, 1));
    moshi = DoubleCheck.provider(new SearchProvider(module, 1));
  }
}

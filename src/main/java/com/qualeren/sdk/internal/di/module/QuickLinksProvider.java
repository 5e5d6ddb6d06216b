/*
 * Dagger factory whose kind selects between a new quick links repository, built from an AppModule,
 * and the ZipExtractor held by a NetworkModule's networkCache.
 */
package com.qualeren.sdk.internal.di.module;

import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.ml.internal.di.module.NetworkModule;
import com.qualeren.sdk.ml.internal.framework.cache.ZipExtractor;

import dagger.internal.Factory;

import modules.AppModule;

import dagger.internal.Preconditions;

public final class QuickLinksProvider implements Factory {
    public final int kind;
    public final Object module;

    public QuickLinksProvider(Object module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    // Kind 0 provides the quick links repository, any other kind the network module's cache extractor.
    @Override
    public final Object get() {
        int kind = this.kind;
        Object module = this.module;
        switch (kind) {
            case 0:{
                ((AppModule) module).getClass();
                // A fresh repository is made on every get(), and AppComponent wraps this factory
                // in DoubleCheck so that only one is kept there.
                return new QuickLinksRepository();
            }
            default:{
                ZipExtractor value = (ZipExtractor) ((NetworkModule) module).networkCache.getValue();
                // Throws NullPointerException if the cache holds null, so the extractor returned
                // is never null.
                Preconditions.checkNotNull(value);
                return value;
            }
        }
    }
}

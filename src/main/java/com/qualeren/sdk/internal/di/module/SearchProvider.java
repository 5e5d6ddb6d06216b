/*
 * Dagger factory whose kind selects between a new search controller, built from an AppModule, and
 * the Moshi instance held by a NetworkModule's converter.
 */
package com.qualeren.sdk.internal.di.module;

import com.qualeren.sdk.internal.repository.search.SearchController;
import com.qualeren.sdk.ml.internal.di.module.NetworkModule;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

import modules.AppModule;

public final class SearchProvider implements Factory {

    public final int kind;
    public final Object module;

    public SearchProvider(Object module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    // Kind 0 provides the search controller, any other kind the network module's Moshi instance.
    @Override
    public final Object get() {
        int kind = this.kind;
        Object module = this.module;
        switch (kind) {
            case 0:{
                ((AppModule) module).getClass();
                // Each get() makes a new controller, and a single instance comes only from a
                // DoubleCheck wrapper such as the one in AppComponent.
                return new SearchController();
            }
            default:{
                Moshi value = (Moshi) ((NetworkModule) module).converter.getValue();
                // A null converter value fails here with a Kotlin exception that names the
                // expression moshi.
                Intrinsics.checkNotNullExpressionValue(value, "moshi");
                return value;
            }
        }
    }
}

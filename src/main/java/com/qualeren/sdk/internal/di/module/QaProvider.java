/*
 * Dagger factory with two bindings, chosen by which constructor ran. Kind 0 creates a QA
 * repository from an AppModule and a context provider, and kind 1 creates a Retrofit client from
 * an OkHttp client and Moshi. Both kinds share the same fields with different meanings, so get()
 * reads them according to the kind.
 */
package com.qualeren.sdk.internal.di.module;

import android.content.Context;

import com.qualeren.sdk.internal.repository.qa.QaRepository;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import modules.AppModule;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class QaProvider implements Factory {
    public final int kind;
    public final Object module;
    public final Provider secondProvider;

    public QaProvider(AppModule module, InstanceFactory secondProvider) {
        this.kind = 0;
        this.module = module;
        this.secondProvider = secondProvider;
    }

    /**
     * The arguments are stored crosswise. firstProvider must yield the OkHttpClient and
     * secondProvider the Moshi instance, because get() reads them from secondProvider and module
     * respectively.
     */
    public QaProvider(Provider firstProvider, Provider secondProvider) {
        this.kind = 1;
        this.secondProvider = firstProvider;
        this.module = secondProvider;
    }

    // Kind 0 builds the QA repository; kind 1 builds the Retrofit instance for the completion service.
    @Override
    public final Object get() {
        int kind = this.kind;
        Provider secondProvider = this.secondProvider;
        Object module = this.module;
        switch (kind) {
            case 0:{
                AppModule appModule = (AppModule) module;
                Context context = (Context) secondProvider.get();
                appModule.getClass();
                // A null context is rejected here with a Kotlin exception that names the
                // parameter, before the repository is created.
                Intrinsics.checkNotNullParameter(context, "context");
                return new QaRepository(context);
            }
            default:{
                OkHttpClient okHttpClient = (OkHttpClient) secondProvider.get();
                Moshi moshi = (Moshi) ((Provider) module).get();
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(moshi, "moshi");
                Retrofit.Builder builder = new Retrofit.Builder();
                // Both providers have already been read and null-checked at this point. The base
                // URL ends with a slash, which Retrofit requires before it will build.
                builder.baseUrl("https://aicompletion.example/");
                builder.addConverterFactory(MoshiConverterFactory.create(moshi));
                builder.client(okHttpClient);
                return builder.build();
            }
        }
    }
}

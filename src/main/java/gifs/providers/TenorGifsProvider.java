/*
 * Acts as one Dagger factory for three unrelated objects, and kind decides what get() builds: 0
 * makes a KeyboardConfigRepository, 1 makes a SearchListState, and any other value makes a
 * Retrofit client for the Tenor GIF API. The four-argument constructor takes two providers plus a
 * third provider, which it keeps in dependency. The three-argument constructor fixes kind at 2 and
 * stores a TenorModule in dependency instead. get() builds a new object on every call, with no
 * caching in this class.
 */
package gifs.providers;

import android.content.Context;
import app.keyboard.ui2.MonetizationConfig;
import dagger.internal.Preconditions;
import com.qualeren.sdk.adverts.AboveKeyboardAdvert;
import com.qualeren.sdk.gifs.internal.TenorApi;
import com.qualeren.sdk.internal.framework.api.UserAgentInterceptor;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.search.internal.state.SearchListState;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import gifs.di.TenorModule;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class TenorGifsProvider implements Factory<Object> {
    public final int kind;
    /**
     * Typed Object because it holds either a Provider (kinds 0 and 1) or a TenorModule (the
     * default branch), and each branch casts it to what it expects.
     */
    public final Object dependency;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public TenorGifsProvider(Provider firstProvider, Provider secondProvider, Provider dependency, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.dependency = dependency;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.firstProvider.get();
                Moshi moshi = (Moshi) this.secondProvider.get();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) ((Provider) this.dependency).get();
                return new KeyboardConfigRepository(context, moshi, coroutineDispatcher);
            }
            case 1: {
                QuickLinksRepository quickLinksRepository = (QuickLinksRepository) this.firstProvider.get();
                MonetizationConfig monetizationConfig = (MonetizationConfig) this.secondProvider.get();
                AboveKeyboardAdvert aboveKeyboardAdvert = (AboveKeyboardAdvert) ((Provider) this.dependency).get();
                return new SearchListState(quickLinksRepository, monetizationConfig, aboveKeyboardAdvert);
            }
            default: {
                // This cast succeeds only for instances made by the three-argument constructor,
                // because the other constructor stores a Provider in dependency.
                TenorModule tenorModule = (TenorModule) this.dependency;
                Moshi moshi2 = (Moshi) this.firstProvider.get();
                String str = (String) this.secondProvider.get();
                Objects.requireNonNull(tenorModule);
                // Both values are checked before any builder work, so a null from either provider
                // throws here rather than somewhere inside Retrofit.
                Intrinsics.checkNotNullParameter(moshi2, "moshi");
                Intrinsics.checkNotNullParameter(str, "userAgent");
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl("https://tenor.googleapis.com");
                OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder2.connectTimeout(30L, timeUnit);
                builder2.readTimeout(30L, timeUnit);
                // OkHttp runs application interceptors in the order they were added, so the
                // user-agent interceptor sees each request before the host interceptor does.
                builder2.addInterceptor(new UserAgentInterceptor(str, null));
                builder2.addInterceptor(com.qualeren.sdk.gifs.internal.TenorHostInterceptor.INSTANCE);
                builder.client(new OkHttpClient(builder2));
                builder.addCallAdapterFactory(CoroutineCallAdapterFactory.create());
                builder.addConverterFactory(MoshiConverterFactory.create(moshi2));
                // A new OkHttpClient and Retrofit instance are built on every get(), so whether
                // callers share one client depends on how this factory is scoped.
                TenorApi tenorApi = builder.build().create(TenorApi.class);
                Preconditions.checkNotNullFromProvides(tenorApi);
                return tenorApi;
            }
        }
    }

    public TenorGifsProvider(TenorModule tenorModule, InstanceFactory scopedProvider, Provider provider) {
        this.kind = 2;
        this.dependency = tenorModule;
        this.firstProvider = scopedProvider;
        this.secondProvider = provider;
    }
}

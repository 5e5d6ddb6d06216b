/*
 * Builds a new news API client on every get call. It takes client dependencies from the injected
 * provider and builds an OkHttp client with their two interceptors. That client goes into a
 * Retrofit instance that uses Gson for conversion and RxJava2 for call adapters. The base URL
 * comes from the settings code in those dependencies, so each client reflects the setting current
 * at the time get runs.
 */
package app.config;

import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient;
import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClientFactory;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class NewsApiClientProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<NewsApiClient.ClientDependencies> factory;

    public NewsApiClientProvider(NewsApiClientFactory newsApiClientFactory) {
        this.factory = newsApiClientFactory;
    }

    @Override
    public final Object get() {
        NewsApiClient.ClientDependencies newsApiDependencies = (NewsApiClient.ClientDependencies) this.factory.get();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they were added, so firstInterceptor
        // sees each request before secondInterceptor.
        clientBuilder.addInterceptor(newsApiDependencies.firstInterceptor);
        clientBuilder.addInterceptor(newsApiDependencies.secondInterceptor);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The base URL is worked out from the settings code each time, and Retrofit's build()
        // throws if no base URL was set.
        retrofitBuilder.baseUrl(app.news.NewsRepository.baseUrl(newsApiDependencies.settings.getCode()));
        Gson gson = new Gson();
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // The HTTP client must be set before build() builds.
        retrofitBuilder.client(clientBuilder.build());
        Object apiClient = retrofitBuilder.build().create(NewsApiClient.class);
        return (NewsApiClient) apiClient;
    }
}

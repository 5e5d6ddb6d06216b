package app.config;

import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient;
import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClientFactory;

import json.Gson;

import kp.v_2;

import lq.f0_2;

import mq.h_2;

public final class NewsApiClientProvider implements ok.c_2 {
    public final ml.a_2<NewsApiClient.ClientDependencies> factory;

    public NewsApiClientProvider(NewsApiClientFactory newsApiClientFactory) {
        this.factory = newsApiClientFactory;
    }

    @Override
    public final Object get() {
        // Dependencies are fetched on every call, so each get() builds a new client.
        NewsApiClient.ClientDependencies newsApiDependencies = (NewsApiClient.ClientDependencies) this.factory.get();
        v_2.a_2 clientBuilder = new v_2.a_2();
        // Interceptors are registered in this order: first, then second.
        clientBuilder.a(newsApiDependencies.firstInterceptor);
        clientBuilder.a(newsApiDependencies.secondInterceptor);
        f0_2.b_2 retrofitBuilder = new f0_2.b_2();
        // The base URL embeds settings.code and ends with a slash, so relative paths resolve
        // beneath it.
        retrofitBuilder.c("https://social.feeds.example/include/r/" + newsApiDependencies.settings.code + "/");
        Gson gson = new Gson();
        retrofitBuilder.b(new nq.a_2(gson));
        retrofitBuilder.a(new h_2());
        // The HTTP client must be set before d() builds.
        retrofitBuilder.b = new v_2(clientBuilder);
        Object apiClient = retrofitBuilder.d().b(NewsApiClient.class);
        return (NewsApiClient) apiClient;
    }
}

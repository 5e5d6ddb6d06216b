/*
 * Builds a LiveScoreSocketRepository over a LiveScoreSocketApiService that combines an
 * OkHttpClient from ApiClientProvider with the shared IO dispatcher. ApiClientProvider builds a
 * new client on every call, so every repository made here gets its own client and interceptor
 * chain.
 */
package app.di3;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.keyboard.livescore.api.repository.LiveScoreSocketRepository;
import com.qualeren.keyboard.livescore.api.service.LiveScoreSocketApiService;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LiveScoreSocketRepositoryProvider implements Factory {
	public final Provider<OkHttpClient> clientProvider;
	public final Provider<CoroutineDispatcher> dispatcherProvider;

	public LiveScoreSocketRepositoryProvider(ApiClientProvider liveScoreApiClientFactory_Factory) {
		DispatcherProvider dispatcherProvider = DispatcherProvider.DispatcherHolder.INSTANCE;

		this.clientProvider = liveScoreApiClientFactory_Factory;
		this.dispatcherProvider = dispatcherProvider;
	}

	@Override
	public final Object get() {
		// The client is fetched first, then the dispatcher. If either is null, a
		// NullPointerException is thrown before the service is built.
		OkHttpClient apiClient = clientProvider.get();
		CoroutineDispatcher dispatcher = dispatcherProvider.get();

		Intrinsics.checkNotNullParameter(apiClient, "client");
		Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
		return new LiveScoreSocketRepository(new LiveScoreSocketApiService(dispatcher, apiClient));
	}
}

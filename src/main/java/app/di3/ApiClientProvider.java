/*
 * Builds an OkHttpClient from two interceptors taken from other providers plus a fixed host
 * interceptor. Each get call resolves both providers and returns a new client, so callers never
 * share one. LiveScoreSocketRepositoryProvider takes its client from here.
 */
package app.di3;

import kotlin.jvm.internal.Intrinsics;
import app.util.NetworkInterceptor;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiClientProvider implements Factory {
	public final Provider<NetworkInterceptor> noNetworkInterceptorProvider;
	public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

	public ApiClientProvider(NoNetworkInterceptorProvider noNetworkInterceptorProvider, LoggingInterceptorProvider loggingInterceptorProvider) {
		this.noNetworkInterceptorProvider = noNetworkInterceptorProvider;
		this.loggingInterceptorProvider = loggingInterceptorProvider;
	}

	@Override
	public final Object get() {
		NetworkInterceptor networkInterceptor = noNetworkInterceptorProvider.get();
		HttpLoggingInterceptor loggingInterceptor = loggingInterceptorProvider.get();

		// A null from either provider throws a NullPointerException before any builder work
		// starts.
		Intrinsics.checkNotNullParameter(networkInterceptor, "noNetworkInterceptor");
		Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		// Application interceptors run in the order they are added, so a request passes the
		// network interceptor first, then logging, then the host interceptor.
		builder.addInterceptor(networkInterceptor);
		builder.addInterceptor(loggingInterceptor);
		builder.addInterceptor(com.qualeren.keyboard.livescore.api.factory.LiveScoreHostInterceptor.INSTANCE); // the servers setting
		// Both timeouts are set to ten seconds
		TimeUnit unit = TimeUnit.SECONDS;
		builder.readTimeout(10L, unit);
		builder.connectTimeout(10L, unit);
		return new OkHttpClient(builder);
	}
}

package app.di3;

import am.Intrinsics;
import app.util.NetworkInterceptor;
import java.util.concurrent.TimeUnit;
import kp.OkHttpClient;
import ml.Provider;
import ok.Factory;
import xp.HttpLoggingInterceptor;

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

		Intrinsics.f(networkInterceptor, "noNetworkInterceptor");
		Intrinsics.f(loggingInterceptor, "loggingInterceptor");
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		// The no-network interceptor is handed to the builder before the logging interceptor; keep
		// that order unless a change in behaviour is intended.
		builder.a(networkInterceptor);
		builder.a(loggingInterceptor);
		// Both timeouts are set to ten seconds
		TimeUnit unit = TimeUnit.SECONDS;
		builder.d(10L, unit);
		builder.b(10L, unit);
		// Every call builds a new client; nothing is reused between calls.
		return new OkHttpClient(builder);
	}
}

/*
 * Wraps the client made by a LiveScoreApiClientFactory in a new LiveScoreRepository on each get
 * call. LiveScoreFactory takes a provider of this kind as its repository source.
 */
package app.di3;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.keyboard.livescore.api.factory.LiveScoreApiClientFactory;
import com.qualeren.keyboard.livescore.api.factory.LiveScoreApiClientFactory_Factory;
import com.qualeren.keyboard.livescore.api.repository.LiveScoreRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class LiveScoreRepositoryProvider implements Factory {
	public final Provider<LiveScoreApiClientFactory> apiClientFactoryProvider;

	public LiveScoreRepositoryProvider(LiveScoreApiClientFactory_Factory liveScoreApiClientFactory_Factory) {
		this.apiClientFactoryProvider = liveScoreApiClientFactory_Factory;
	}

	@Override
	public final Object get() {
		// The factory is fetched from its provider every time, and create is called once per
		// repository. A null factory throws a NullPointerException before create runs.
		LiveScoreApiClientFactory liveScoreApiClientFactory = apiClientFactoryProvider.get();
		Intrinsics.checkNotNullParameter(liveScoreApiClientFactory, "liveScoreApiClientFactory");
		return new LiveScoreRepository(liveScoreApiClientFactory.create());
	}
}

/*
 * Builds a LiveScorePresenter2 from twelve dependencies: eleven passed in as providers, plus a
 * coroutine dispatcher fixed to the shared DispatcherProvider. Each get call resolves every
 * provider in turn and returns a new presenter, so nothing is cached here. The LiveScoreModel
 * provider is the one exception: it goes into the presenter unresolved.
 */
package app.di3;

import android.content.Context;

import analytics.AnalyticsBackend;
import app.keyboard.ui2.KeyboardEditor;
import app.network.NetworkMonitor;
import app.search.ErrorPresenter;
import app.util.ComponentProvider;
import app.util.ToastPresenter;
import com.qualeren.keyboard.livescore.api.repository.LiveScoreRepo;
import com.qualeren.keyboard.livescore.api.repository.LiveScoreSocketRepo;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LiveScoreFactory implements Factory {
	public final Provider<ErrorPresenter> errorPresenterProvider;
	public final Provider<ComponentProvider> componentProviderProvider;
	public final Provider<NetworkMonitor> networkMonitorProvider;
	public final Provider<LiveScoreModel> liveScoreModelProvider;
	public final Provider<KeyboardEditor> editorProvider;
	public final Provider<Context> contextProvider;
	public final Provider<AnalyticsBackend> analyticsBackendProvider;
	public final Provider<LiveScoreSocketRepo> socketRepoProvider;
	public final Provider<CoroutineDispatcher> dispatcherProvider;
	public final Provider<PreferenceCache> preferenceCacheProvider;
	public final Provider<LiveScoreRepo> repoProvider;
	public final Provider<ToastPresenter> toastPresenterProvider;

	/**
	 * The arguments map in order onto the fields below, except that provider9 is the preference
	 * cache and provider10 is the live score repository. The dispatcher has no argument. Because
	 * the types are raw, a provider put in the wrong slot only shows up as a ClassCastException
	 * when get runs.
	 */
	public LiveScoreFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, LiveScoreRepositoryProvider provider10, Provider provider11) {
		// The dispatcher is always the shared singleton factory
		DispatcherProvider dispatcherProvider = DispatcherProvider.DispatcherHolder.INSTANCE;
		this.errorPresenterProvider = provider;
		this.componentProviderProvider = provider2;
		this.networkMonitorProvider = provider3;
		this.liveScoreModelProvider = provider4;
		this.editorProvider = provider5;
		this.contextProvider = provider6;
		this.analyticsBackendProvider = provider7;
		this.socketRepoProvider = provider8;
		this.dispatcherProvider = dispatcherProvider;
		this.preferenceCacheProvider = provider9;
		this.repoProvider = provider10;
		this.toastPresenterProvider = provider11;
	}

	@Override
	public final Object get() {
		ErrorPresenter errorPresenter = errorPresenterProvider.get();
		ComponentProvider componentProvider = componentProviderProvider.get();
		NetworkMonitor networkMonitor = networkMonitorProvider.get();
		// This is passed on as a Provider rather than a value, so the presenter decides when, and
		// how often, to call get on it.
		Provider<LiveScoreModel> modelProvider = liveScoreModelProvider;
		KeyboardEditor keyboardEditor = editorProvider.get();
		Context context = contextProvider.get();
		AnalyticsBackend analyticsBackend = analyticsBackendProvider.get();
		LiveScoreSocketRepo liveScoreSocketRepo = socketRepoProvider.get();
		// This is always Dispatchers.IO, obtained through DispatcherProvider.
		CoroutineDispatcher dispatcher = dispatcherProvider.get();
		PreferenceCache preferenceCache = preferenceCacheProvider.get();
		LiveScoreRepo liveScoreRepo = repoProvider.get();
		ToastPresenter toastPresenter = toastPresenterProvider.get();

		return new LiveScorePresenter2(errorPresenter, componentProvider, networkMonitor, modelProvider, keyboardEditor, context, analyticsBackend, liveScoreSocketRepo, dispatcher, preferenceCache, liveScoreRepo, toastPresenter);
	}
}

/*
 * Wraps the SharedPreferences from SharedPreferencesProvider in a new PreferenceCache on each get
 * call. LiveScoreFactory receives a PreferenceCache provider for its presenters.
 */
package app.di3;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class PreferencesStoreProvider implements Factory {
	public final Provider<SharedPreferences> sharedPreferencesProvider;

	public PreferencesStoreProvider(SharedPreferencesProvider sharedPreferencesProvider) {
		this.sharedPreferencesProvider = sharedPreferencesProvider;
	}

	@Override
	public final Object get() {
		SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
		// A null preferences object throws a NullPointerException before any cache is created.
		Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
		return new PreferenceCache(sharedPreferences);
	}
}

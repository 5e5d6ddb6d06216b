/*
 * Opens the app's preferences file through the Context supplied by the given provider, doing so
 * again on each get call.
 */
package app.di3;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import app.livescore.fixture.FixtureTextBinder;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SharedPreferencesProvider implements Factory {
	public final Provider<Context> contextProvider;

	public SharedPreferencesProvider(Provider<Context> provider) {
		this.contextProvider = provider;
	}

	@Override
	public final Object get() {
		Context context = contextProvider.get();
		Intrinsics.checkNotNullParameter(context, "context");
		// The file name is "preferences" passed through FixtureTextBinder.prefixWithAppId. Mode 0
		// is Context.MODE_PRIVATE, so the file is private to the app, and Android returns the same
		// SharedPreferences object for the same name within a process.
		SharedPreferences sharedPreferences = context.getSharedPreferences(FixtureTextBinder.prefixWithAppId("preferences"), 0);
		Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026DE_PRIVATE,\n            )");
		return sharedPreferences;
	}
}

/*
 * Creates a Gson-backed Retrofit converter factory, with a new Gson on each get call.
 * InstanceHolder keeps one shared instance of this provider.
 */
package app.di3;

import retrofit2.converter.gson.GsonConverterFactory;
import dagger.internal.Factory;
import com.google.gson.Gson;

public final class NetworkClientProvider implements Factory {

	@Override
	public final Object get() {
		Gson gson = new Gson();
		return GsonConverterFactory.create(gson);
	}

	public static final class InstanceHolder {
		public static final NetworkClientProvider INSTANCE = new NetworkClientProvider();
	}
}

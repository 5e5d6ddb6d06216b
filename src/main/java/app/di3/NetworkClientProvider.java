package app.di3;

import nq.GsonConverterFactory;
import ok.Factory;
import json.Gson;

public final class NetworkClientProvider implements Factory {

	@Override
	public final Object get() {
		// Each call makes a new Gson and a new converter factory around it.
		Gson gson = new Gson();
		return new GsonConverterFactory(gson);
	}

	public static final class InstanceHolder {
		public static final NetworkClientProvider INSTANCE = new NetworkClientProvider();
	}
}

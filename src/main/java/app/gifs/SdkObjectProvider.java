package app.gifs;

import android.content.Context;

import com.qualeren.sdk.events.internal.data.EventUserIdProvider;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Creates one of several objects, selected by [classId], from the value of a single provider.
 */
public final class SdkObjectProvider implements dagger.internal.Factory {
  public final int classId;
  public final javax.inject.Provider contextProvider;

  public SdkObjectProvider(javax.inject.Provider provider, int i) {
    this.classId = i;
    this.contextProvider = provider;
  }

  @Override
  public final Object get() {
    // 0 builds a LoopingMediaView from a Context, 1 an EventUserIdProvider from SdkPreferences, any
    // other id the HTTP client. The provider must supply the matching type.
    int i = this.classId;
    javax.inject.Provider provider = this.contextProvider;
    switch (i) {
      case 0:
        return new LoopingMediaView((Context) provider.get());
      case 1:
        return new EventUserIdProvider((SdkPreferences) provider.get());
      default:
        okhttp3.logging.HttpLoggingInterceptor client = (okhttp3.logging.HttpLoggingInterceptor) provider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "loggingInterceptor");
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.interceptors().add(client);
        TimeUnit unit = TimeUnit.SECONDS;
        // Two settings of 30 seconds each are applied to the builder.
        builder.readTimeout(30L, unit);
        builder.connectTimeout(30L, unit);
        return new okhttp3.OkHttpClient(builder);
    }
  }
}

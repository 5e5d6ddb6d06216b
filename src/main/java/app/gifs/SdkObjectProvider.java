package app.gifs;

import android.content.Context;

import com.qualeren.sdk.events.internal.data.EventUserIdProvider;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Creates one of several objects, selected by [classId], from the value of a single provider.
 */
public final class SdkObjectProvider implements ok.c_2 {
  public final int classId;
  public final ml.a_2 contextProvider;

  public SdkObjectProvider(ml.a_2 provider, int i) {
    this.classId = i;
    this.contextProvider = provider;
  }

  @Override
  public final Object get() {
    // 0 builds a VideoAdWrapper from a Context, 1 an EventUserIdProvider from SdkPreferences, any
    // other id the HTTP client. The provider must supply the matching type.
    int i = this.classId;
    ml.a_2 provider = this.contextProvider;
    switch (i) {
      case 0:
        return new VideoAdWrapper((Context) provider.get());
      case 1:
        return new EventUserIdProvider((SdkPreferences) provider.get());
      default:
        xp.b_2 client = (xp.b_2) provider.get();
        am.l_2.f(client, "loggingInterceptor");
        kp.v_2.a_2 builder = new kp.v_2.a_2();
        builder.d.add(client);
        TimeUnit unit = TimeUnit.SECONDS;
        // Two settings of 30 seconds each are applied to the builder.
        builder.d(30L, unit);
        builder.b(30L, unit);
        return new kp.v_2(builder);
    }
  }
}

package home;

import com.qualeren.sdk.wallet.internal.AuthorizedApiClient;
import com.qualeren.sdk.wallet.internal.Session;
import com.qualeren.sdk.wallet.internal.UserApi;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of the wallet component (kind 3): the API client that calls the user API with the
 * session's tokens, from the user API, Moshi and session providers, in that order.
 */
public final class VideoAdWrapper implements Factory {
  public final Provider userApiProvider;
  public final Provider moshiProvider;
  public final Provider sessionProvider;
  public final int kind;

  public VideoAdWrapper(Provider userApiProvider, Provider moshiProvider, Provider sessionProvider, int kind) {
    this.userApiProvider = userApiProvider;
    this.moshiProvider = moshiProvider;
    this.sessionProvider = sessionProvider;
    this.kind = kind;
  }

  @Override
  public Object get() {
    return new AuthorizedApiClient((UserApi) userApiProvider.get(), (Moshi) moshiProvider.get(),
        (Session) sessionProvider.get());
  }
}

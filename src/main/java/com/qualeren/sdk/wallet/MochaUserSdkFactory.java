/*
 * Dagger factory that builds a fresh MochaUserSdk on each get() from a UserApi, a Moshi and a
 * Session provider. Caching is left to the caller; WalletComponentImpl wraps it in DoubleCheck.
 */
package com.qualeren.sdk.wallet;

import com.qualeren.sdk.wallet.internal.Session;
import com.qualeren.sdk.wallet.internal.UserApi;

import com.squareup.moshi.Moshi;

public final class MochaUserSdkFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<UserApi> walletRepositoryProvider;

    public final javax.inject.Provider<Moshi> moshiProvider;

    public final javax.inject.Provider<Session> walletSourceProvider;

    public MochaUserSdkFactory(javax.inject.Provider<UserApi> walletRepositoryProvider,
            javax.inject.Provider<Moshi> moshiProvider, javax.inject.Provider<Session> walletSourceProvider) {
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.moshiProvider = moshiProvider;
        this.walletSourceProvider = walletSourceProvider;
    }

    @Override
    public MochaUserSdk get() {
        // Despite the field names, walletRepositoryProvider supplies the UserApi and
        // walletSourceProvider supplies the Session, passed in that constructor order.
        return new MochaUserSdk(
                walletRepositoryProvider.get(),
                moshiProvider.get(),
                walletSourceProvider.get()
        );
    }
}

package com.qualeren.sdk.wallet;

import com.qualeren.sdk.wallet.internal.Session;
import com.qualeren.sdk.wallet.internal.UserApi;

import nj.f0_2;

public final class MochaUserSdkFactory implements ok.c_2 {
    public final ml.a_2<UserApi> walletRepositoryProvider;

    public final ml.a_2<f0_2> moshiProvider;

    public final ml.a_2<Session> walletSourceProvider;

    public MochaUserSdkFactory(ml.a_2<UserApi> walletRepositoryProvider,
            ml.a_2<f0_2> moshiProvider, ml.a_2<Session> walletSourceProvider) {
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.moshiProvider = moshiProvider;
        this.walletSourceProvider = walletSourceProvider;
    }

    /**
     * Each call creates a new MochaUserSdk. walletRepositoryProvider supplies the UserApi and
     * walletSourceProvider the Session, passed in the constructor's order: UserApi, moshiProvider
     * value, Session.
     */
    @Override
    public MochaUserSdk get() {
        return new MochaUserSdk(
                walletRepositoryProvider.get(),
                moshiProvider.get(),
                walletSourceProvider.get()
        );
    }
}

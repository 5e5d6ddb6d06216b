package com.qualeren.sdk.wallet.di;

import android.content.Context;

import androidx.activity.n_2;

import home.VideoAdWrapper;

import com.qualeren.sdk.events.di.ApiServiceProvider;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.di.ApiValueProvider;
import com.qualeren.sdk.sync.SyncServiceProvider;
import com.qualeren.sdk.wallet.MochaUserSdk;
import com.qualeren.sdk.wallet.MochaUserSdkFactory;
import com.qualeren.sdk.wallet.MochaWalletSdk;
import com.qualeren.sdk.wallet.internal.AuthorizedApiClient;
import com.qualeren.sdk.wallet.internal.Session;
import com.qualeren.sdk.wallet.internal.UserApi;
import com.qualeren.sdk.wallet.internal.WalletApi;

import nj.f0_2;

import di.providers.IndexedProvider;

public final class WalletComponentImpl implements WalletComponent {
    public ml.a_2<MochaUserSdk> mochaUserSdkProvider;
    public ok.d_2 moshiProvider;
    public ml.a_2<MochaWalletSdk> walletSdkProvider;
    public ml.a_2<String> userAgentProvider;
    public ml.a_2<WalletApi> walletApiProvider;

    public ok.d_2 baseUrlsProvider;

    public ml.a_2<Session> walletSourceProvider;

    public ml.a_2<AuthorizedApiClient> walletCacheProvider;

    public ml.a_2<UserApi> eventsRepositoryProvider;

    public ok.d_2 preferencesProvider;

    /**
     * Providers are created in dependency order. Each factory below receives the provider fields
     * as they stand at that moment, so moving a step above the providers it uses would hand it
     * null.
     */
    public WalletComponentImpl(n_2 common, Context context, f0_2 moshi, BaseUrls baseUrls, SdkPreferences preferences) {
        // ok.d_2.a wraps a plain argument so it can be passed wherever an ml.a_2 provider is
        // expected.
        baseUrlsProvider = ok.d_2.a(baseUrls);
        ok.d_2 moshiInstance = ok.d_2.a(moshi);
        this.moshiProvider = moshiInstance;
        ok.d_2 contextProvider = ok.d_2.a(context);
        // This same user-agent provider feeds both the events API and the wallet API.
        ml.a_2<String> userAgent = ok.b_2.b(new ApiValueProvider(
                common,
                contextProvider,
                1
        ));
        this.userAgentProvider = userAgent;
        eventsRepositoryProvider = ok.b_2.b(new ApiServiceProvider(
                common,
                baseUrlsProvider,
                moshiInstance,
                userAgent,
                1
        ));
        preferencesProvider = ok.d_2.a(preferences);
        ml.a_2<Session> session = ok.b_2.b(new IndexedProvider(
                preferencesProvider,
                6
        ));
        // session and walletSourceProvider are one provider object, shared by MochaUserSdkFactory
        // and VideoAdWrapper.
        walletSourceProvider = session;
        mochaUserSdkProvider = ok.b_2.b(new MochaUserSdkFactory(
                eventsRepositoryProvider,
                moshiInstance,
                session
        ));
        walletApiProvider = ok.b_2.b(new WalletServiceFactory(
                common,
                baseUrlsProvider,
                moshiInstance,
                userAgentProvider,
                preferencesProvider
        ));
        walletCacheProvider = ok.b_2.b(new VideoAdWrapper(
                eventsRepositoryProvider,
                moshiInstance,
                walletSourceProvider,
                3
        ));
        // Needs walletApiProvider and walletCacheProvider, so this must stay after both are
        // assigned.
        walletSdkProvider = ok.b_2.b(new SyncServiceProvider(
                moshiInstance,
                walletApiProvider,
                walletCacheProvider,
                1
        ));
    }
}

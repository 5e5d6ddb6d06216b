/*
 * Supplies a user-agent string. get() delegates to loadValue, which pulls a Context from
 * contextProvider, checks it is non-null, builds a UserAgentProvider over it and reads its lazy
 * user-agent value, then rejects a null result. Both branches do the same work; they differ only
 * in the type the module is cast to, and the module itself is used only for that cast and a null
 * check. SdkComponent creates it with value 0 and an SdkModule, and caches the string through
 * DoubleCheck.
 */
package com.qualeren.sdk.internal.framework.di;

import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.activity.WalletModule;

import com.qualeren.sdk.internal.framework.api.UserAgentProvider;

import javax.inject.Provider;

import modules.SdkModule;

import dagger.internal.Factory;

/**
 * value selects how module is cast in loadValue: 0 as SdkModule, any other value as WalletModule.
 */
public final class ApiValueProvider implements Factory {

    /**
     * Must match value: an object of the wrong type fails with ClassCastException in loadValue.
     */
    public final Object module;

    public final Provider contextProvider;

    public final int value;

    public ApiValueProvider(Object obj, Provider provider, int i) {
        value = i;
        module = obj;
        contextProvider = provider;
    }

    @Override
    public final Object get() {
        // Both cases call loadValue; the real branching on value happens there.
        switch (value) {
            case 0: {
                return loadValue();
            }
            default: {
                return loadValue();
            }
        }
    }

    public final String loadValue() {
        int value = this.value;
        Provider contextProvider = this.contextProvider;
        Object module = this.module;
        switch (value) {
            case 0: {
                SdkModule sdkModule = (SdkModule) module;
                Context context = (Context) contextProvider.get();
                // Calling getClass() on a null module throws NullPointerException, so a missing
                // module fails here before any work.
                sdkModule.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                // Built anew per call, so the lazy user agent is not shared between calls.
                String res = (String) new UserAgentProvider(context).getUserAgent().getValue();
                // Throws NullPointerException if the user agent resolves to null, so get() never
                // returns null.
                Preconditions.checkNotNullFromProvides(res);
                return res;
            }
            default: {
                // A module that is not a WalletModule fails here with ClassCastException.
                WalletModule activity = (WalletModule) module;
                Context context = (Context) contextProvider.get();
                activity.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                String res = (String) new UserAgentProvider(context).getUserAgent().getValue();
                Preconditions.checkNotNullFromProvides(res);
                return res;
            }
        }
    }

}

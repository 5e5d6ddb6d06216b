/*
 * Dagger factory whose kind, fixed at construction, selects between the IO coroutine dispatcher
 * and the AdMob plugin's ad loader. Each get() casts the stored module to the type its branch
 * expects, so a module of the wrong type fails with ClassCastException before anything is
 * provided. Both branches reject a null result through Preconditions.checkNotNull.
 */
package com.qualeren.sdk.internal.di.module;

import hub.SocialHubInfo;

import app.ads.AdLoader;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import modules.AppModule;

import di.modules.AppComponents;
import app.keyboard.di2.KeyboardComponent;

import dagger.internal.Preconditions;

public final class AdMobProvider implements Factory {
    public final int kind;
    public final Object module;

    public AdMobProvider(Object module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    // Kind 0 provides the coroutine dispatcher, any other kind the ad loader of the AdMob plugin.
    @Override
    public final Object get() {
        int kind = this.kind;
        Object module = this.module;
        switch (kind) {
            case 0:{
                ((AppModule) module).getClass();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                Preconditions.checkNotNull(dispatcher);
                return dispatcher;
            }
            // The module is only type-checked; the ad loader comes from the static
            // AppComponents.admobPluginComponent.
            default:{
                ((SocialHubInfo) module).getClass();
                // The static plugin component must be set before a non-zero kind is resolved,
                // because while it is null the next call throws
                // UninitializedPropertyAccessException.
                Object admobPluginComponent = AppComponents.Companion.getAdmobPluginComponent();
                if (admobPluginComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("admobPluginComponent");
                    // This line is never reached, because the previous call always throws; it only
                    // ends the branch for the compiler.
                    throw null;
                }
                AdLoader adLoader = ((KeyboardComponent) admobPluginComponent).adLoaderProvider.get();
                Preconditions.checkNotNull(adLoader);
                return adLoader;
            }
        }
    }
}

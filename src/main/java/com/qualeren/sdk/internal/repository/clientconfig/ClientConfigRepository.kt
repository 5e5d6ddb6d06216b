/*
 * Gives access to the stored SDK preferences and to the client config provider, both taken from
 * the SDK component.
 */
package com.qualeren.sdk.internal.repository.clientconfig

import com.qualeren.sdk.internal.framework.data.ClientConfigHandler
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.di.SdkComponent
import di.modules.AppComponents

internal class ClientConfigRepository {

    private var dataSource: ClientConfigProvider
    private var configStore: ClientConfigHandler

    /**
     * Both fields are resolved once at construction, and the cast throws ClassCastException if the
     * framework is not an SdkComponent. The preferences getter below looks the component up again
     * on every read.
     */
    init {
        val sdkComponent = AppComponents.framework
        val dependencies = sdkComponent as SdkComponent

        dataSource = dependencies.sdkSettings
        configStore = dependencies.storeProvider.get()
    }

    /** The stored client config (MochaSdkProperties reads it from here). */
    val preferences: SdkPreferences
        get() = (AppComponents.framework as SdkComponent).dataStore

    /** The provider building the current config from it. */
    val clientConfigLoader: ClientConfigProvider
        get() = dataSource



}

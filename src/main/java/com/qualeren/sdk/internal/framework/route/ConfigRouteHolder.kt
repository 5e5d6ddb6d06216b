/*
 * Pairs the client config provider with navigation so both can be passed as one dependency.
 */
package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.internal.framework.data.ClientConfigProvider

internal class ConfigRouteHolder(
    val clientConfigLoader: ClientConfigProvider,
    internal val navigation: Navigation,
)

package com.qualeren.sdk.internal.framework.data

/** ClientConfigRepository's name for the client config provider SdkComponent's storeProvider builds. */
internal typealias ClientConfigHandler = ClientConfigProvider

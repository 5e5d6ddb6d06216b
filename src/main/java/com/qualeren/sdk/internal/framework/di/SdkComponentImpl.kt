package com.qualeren.sdk.internal.framework.di

/**
 * The name the repositories and searchers cast AppComponents.framework to; the component is
 * SdkComponent (imeProvider, triggersProvider, linksProvider, searchProvider, routeProvider, settings...).
 */
internal typealias SdkComponentImpl = SdkComponent

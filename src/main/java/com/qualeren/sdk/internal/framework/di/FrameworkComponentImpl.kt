package com.qualeren.sdk.internal.framework.di

import com.qualeren.sdk.internal.framework.links.MochaLinkFactory

/**
 * The name QuickLinksRepository and QaRepository cast AppComponents.framework to: the SDK
 * framework component, SdkComponent.
 */
internal typealias FrameworkComponentImpl = SdkComponent

/** QuickLinksRepository's name for the component's link factory (a new one on each call). */
internal fun SdkComponent.createLinks(): MochaLinkFactory = linkBuilder()

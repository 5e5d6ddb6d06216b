package com.qualeren.sdk.internal.framework.analytics

/**
 * What SdkComponent's analyticsProvider supplies (AnalyticsProvider builds one per call);
 * QuickLinksRepository only holds it, nothing calls a member on it yet.
 */
internal class ImpressionValueProvider

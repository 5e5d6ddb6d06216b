package com.qualeren.sdk.analytics.di

/**
 * Type of the analytics SDK's (AnalyticsSdkFactory) component as di.modules.AppComponents holds it; users cast it to the component.
 */
interface AnalyticsComponent

package com.qualeren.sdk.internal.framework.di

/**
 * Type of the SDK framework's (SdkComponent) component as di.modules.AppComponents holds it; users cast it to the component.
 */
interface FrameworkHolder

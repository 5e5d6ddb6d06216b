package com.qualeren.sdk.di

/**
 * Type of the core SDK's (CoreSdkFactory) component as di.modules.AppComponents holds it; users cast it to the component.
 */
interface DiComponent

package com.qualeren.sdk.content.di

/**
 * Type of the content SDK's (ContentSdkFactory) component as di.modules.AppComponents holds it; users cast it to the component.
 */
interface ContentComponent

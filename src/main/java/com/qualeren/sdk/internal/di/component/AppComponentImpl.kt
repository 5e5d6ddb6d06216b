package com.qualeren.sdk.internal.di.component

/**
 * The name MochaSdkBanners/MochaSdkProperties/MochaSdkKeyboardThemes cast AppComponents.repository
 * to; MochaSdk.start builds it as this package's AppComponent (imported there as CacheAppComponent).
 */
internal typealias AppComponentImpl = AppComponent

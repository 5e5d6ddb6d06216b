package com.qualeren.sdk.ml.internal.di.component

/** The ML SDK's network component, as MlInjector holds it (PreferenceCacheComponent). */
interface MlComponent

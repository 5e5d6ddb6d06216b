package com.qualeren.sdk.ml.internal.di.component

/** The ML SDK's model component (ModelComponent). */
interface ModelComponentApi

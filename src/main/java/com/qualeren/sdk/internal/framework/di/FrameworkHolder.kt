package com.qualeren.sdk.internal.framework.di

import com.qualeren.sdk.internal.framework.data.SdkPreferences

/**
 * Type of the SDK framework's (SdkComponent) component as di.modules.AppComponents holds it; users cast it to the component.
 * DatabaseMigrations reads the preferences through it.
 */
interface FrameworkHolder {
    val dataStore: SdkPreferences

    companion object {
        /** The framework component start built (AppComponents.framework). */
        val framework: FrameworkHolder get() = di.modules.AppComponents.framework
    }
}

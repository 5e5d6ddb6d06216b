/*
 * Creates the string preference under the "recent_searches" key of the given preferences, serving
 * as the factory for the storage's lazily created preference.
 */
package com.qualeren.sdk.search.internal.recents

import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.data.SdkPreferences.StringPreference

internal class RecentSearchesPreferenceLazy(
    private val dataStore: SdkPreferences
) : () -> StringPreference {
    override fun invoke(): StringPreference {
        return StringPreference(
            dataStore.prefs,
            "recent_searches"
        ).apply { value }
    }
}

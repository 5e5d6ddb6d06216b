package com.qualeren.sdk

import androidx.annotation.Keep
import com.qualeren.sdk.internal.di.component.AppComponentImpl
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository
import di.modules.AppComponents

@Keep
class MochaSdkProperties internal constructor() {
    internal lateinit var clientConfigRepository: ClientConfigRepository

    /**
     * The cast throws if AppComponents.repository is not an AppComponentImpl.
     */
    init {
        // Takes the repository from the app component
        clientConfigRepository = (AppComponents.repository as AppComponentImpl).clientConfigRepositoryProvider.get()
    }

    /**
     * Returns the list of property keys.
     */
    fun getConfigProperties(): List<String> {
        // Scalar property keys come first, then list keys. A key present in both maps appears
        // twice.
        val properties = ArrayList<String>()

        // A missing config, implementation config or map at any level adds no keys instead of
        // failing.
        properties.addAll(
            clientConfigRepository.preferences.clientConfig
                ?.implementationConfig
                ?.properties
                ?.keys ?: emptyList()
        )
        properties.addAll(
            clientConfigRepository.preferences.clientConfig
                ?.implementationConfig
                ?.lists
                ?.keys ?: emptyList()
        )

        return properties
    }

    /**
     * Returns the list property value for the given [key], or `null` if no property value
     * exists for this [key].
     */
    fun getListProperty(key: String): List<Any>? {
        return clientConfigRepository.preferences.clientConfig?.implementationConfig?.lists?.get(key)
    }

    /**
     * Returns the property value for the given [key], or `null` if no property value exists
     * for this [key].
     */
    fun getProperty(key: String): Any? {
        // Values come back untyped, so callers must check and cast them.
        return clientConfigRepository.preferences.clientConfig?.implementationConfig?.properties?.get(key)
    }

    /**
     * Whether or not to use advanced tracking.
     */
    fun getAdvancedTracking(): Boolean {
        // Reads the loader's config, not the cached preferences used by the property getters.
        return clientConfigRepository.clientConfigLoader.load().advancedTracking
    }

    /**
     * IKB search URL format, with [SEARCH_SUGGESTION_PLACEHOLDER] replaced by an
     * empty String.
     */
    val ikbSearchUrlFormat: String? get() {
        // Every occurrence is removed, e.g. "q=%suggestion%&s=%suggestion%" becomes "q=&s=".
        return clientConfigRepository.clientConfigLoader.load().ikbSearchUrlFormat
            ?.replace(oldValue = SEARCH_SUGGESTION_PLACEHOLDER, newValue = "")
    }

    companion object PropertiesCompanion {
        /**
         * Placeholder for the suggestion in the IKB search URL format.
         */
        private const val SEARCH_SUGGESTION_PLACEHOLDER: String = "%suggestion%"
    }
}

package app.mivilor

import cache.SocialHubCache
import com.qualeren.keyboard.miviLor.internal.MiviLorApiClient

/**
 * Groups the API config and the cache so they can be passed as one object.
 */
class MiviLorDependencies(
        val miviLorApiClientFactory: MiviLorApiClient.ApiConfig,
        val miviLorCache: SocialHubCache
) {
    /** The API config under the name the button adapter reads. */
    val apiConfig: MiviLorApiClient.ApiConfig get() = miviLorApiClientFactory

    /** The feed cache under the name the button adapter reads. */
    val cache: SocialHubCache get() = miviLorCache
}

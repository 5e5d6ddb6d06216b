package app.mivilor

import cache.SocialHubCache
import com.qualeren.keyboard.miviLor.internal.MiviLorApiClient

/**
 * Groups the API config and the cache so they can be passed as one object.
 */
class MiviLorDependencies(
        val miviLorApiClientFactory: MiviLorApiClient.ApiConfig,
        val miviLorCache: SocialHubCache
)

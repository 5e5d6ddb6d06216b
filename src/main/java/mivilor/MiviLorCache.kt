package mivilor

import app.mivilor.MiviLorInfoItemData
import com.qualeren.keyboard.miviLor.internal.data.MiviLorDatabase
import hubdata.SocialHubCache

/**
 * The social hub's feed cache as its Dagger factory builds it (app.keyboard.ui2.ServiceFactory kind 1):
 * the feed database and its expiry preferences, with the hub's default info card.
 */
internal class MiviLorCache(
    val info: MiviLorInfoItemData,
    database: MiviLorDatabase,
    preferences: MiviLorPreferences,
) : SocialHubCache(database, preferences)

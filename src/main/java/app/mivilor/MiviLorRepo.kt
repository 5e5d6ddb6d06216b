package app.mivilor

import app.mivilor.MiviLorSource.MiviLorEntry
import socialtypes.ItemType

/**
 * The social-hub feed as its repository serves it (HttpMiviLorRepo: the content service, cached):
 * the raw items, and, as a MiviLorSource, the entries the hub and its toolbar button show.
 */
interface MiviLorRepo : MiviLorSource {

    suspend fun getItems(): List<Item>

    /** Items of an unknown type are left out. */
    override suspend fun fetchItems(): List<MiviLorEntry> = getItems().mapNotNull { it.toEntry() }

    /** One feed item: type is the network ("twitter", "youtube", "twitch", ...). */
    data class Item(
        val type: String,
        val created: String,
        val text: String?,
        val imageUrl: String?,
        val url: String,
        val youtubeId: String?,
        val youtubeTitle: String?,
        val youtubeThumbnails: List<String>,
    ) {
        fun toEntry(): MiviLorEntry? {
            val itemType = ItemType.values().firstOrNull { it.name.equals(type, ignoreCase = true) }
            return when {
                itemType == ItemType.YOUTUBE && youtubeId != null ->
                    MiviLorEntry.YoutubeEntry(youtubeId, youtubeTitle ?: text, youtubeThumbnails.firstOrNull() ?: imageUrl, created)
                itemType == ItemType.TWITCH -> MiviLorEntry.LinkEntry(text, url, imageUrl, created)
                itemType == null || itemType == ItemType.ADVERT -> null
                else -> MiviLorEntry.MiviLorTypedEntry(itemType, text, url, imageUrl, created)
            }
        }
    }
}

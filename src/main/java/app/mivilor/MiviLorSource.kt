/*
 * Declares the feed contract: a suspending fetch that returns entries. Every entry shares a
 * nullable title, a URL, an optional image URL and a date string. The three entry kinds differ
 * only in how the URL is obtained or in the extra data they carry.
 */
package app.mivilor

import socialtypes.ItemType

interface MiviLorSource {
    /**
     * May throw. MiviLorButton treats any exception as an empty result.
     */
    suspend fun fetchItems(): List<MiviLorEntry>

    sealed class MiviLorEntry(val title: String?,
                                  val url: String,
                                  val imageUrl: String?,
                                  val date: String) {

        class LinkEntry(title: String?,
                        url: String,
                        imageUrl: String?,
                        date: String) : MiviLorEntry(title,
                                                       url,
                                                       imageUrl,
                                                       date)

        class YoutubeEntry(
                val videoId: String,
                title: String?,
                imageUrl: String?,
                date: String
        ) : MiviLorEntry(title, "https://www.youtube.com/watch?v=$videoId", imageUrl, date)

        // Adds an item type to the common fields and passes the URL through unchanged.
        class MiviLorTypedEntry(val type: ItemType,
                                  title: String?,
                                  url: String,
                                  imageUrl: String?,
                                  date: String) : MiviLorEntry(title,
                                                                 url,
                                                                 imageUrl,
                                                                 date)
    }
}

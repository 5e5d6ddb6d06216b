package home

/**
 * One news entry of the home tab. [date] is already formatted relative to now; the news card shows
 * it as the description under the title.
 */
data class ListItem(
    val date: String,
    val title: String,
    val thumbnailUrl: String,
    val url: String
) {
    val imageUrl: String get() = thumbnailUrl
    val description: String get() = date
}

package app.themes2

/**
 * A theme fetched from url. As a data class, equality compares every field.
 */
data class DownloadableKeyboardTheme(
    override val id: String,
    val icon: String,
    val previewImage: String,
    val borderedPreviewImage: String,
    val url: String,
    val checksum: String,
    val createdAt: Long,
    val name: String,
    /** The SDK theme's sortOrder: the new-content notification shows the lowest first. */
    val priority: Int = 0,
) : KeyboardTheme2() {
    /** The preview picture's url (previewImage), as the new-content notification loads it. */
    val previewUrl: String get() = previewImage
}

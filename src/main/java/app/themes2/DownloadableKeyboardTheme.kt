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
) : KeyboardTheme2()

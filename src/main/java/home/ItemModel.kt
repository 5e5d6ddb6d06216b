package home

/** One shop item of the home tab; [link] is opened when it is tapped. */
data class ItemModel(
    val name: String?,
    val promoTitle: String?,
    val promoBadge: String?,
    val price: String?,
    val imageUrl: String?,
    val link: String?
)

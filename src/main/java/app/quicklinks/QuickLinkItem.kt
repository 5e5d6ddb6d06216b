package app.quicklinks

/**
 * One quick link, compared by both its label and its image URL.
 */
data class QuickLinkItem(
  val label: String,
  val imageUrl: String
) {
  override fun toString(): String = "QuickLinksPluginItem(label=$label, imageUrl=$imageUrl)"
}

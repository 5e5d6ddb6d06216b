package app.emoji

interface EmojiRepository {

	suspend fun getRecentEmojis(): List<Emoji>

	fun markUsed(
		emoji: Emoji,
	): yk.b_2

	fun loadCategory(
		categoryId: String,
	): bl.e_2

	fun observeRecents(): bl.a_2

	fun observeCategories(): bl.a_2

	fun observeFavorites(): bl.f

	fun saveCategory(
		categoryId: String,
		emojis: List<Emoji>,
	): bl.g_2

	/**
	 * Equality covers both label and categoryId, so the same label in two categories is unequal.
	 */
	data class Emoji(
		val label: String,
		val categoryId: String,
	)

	data class Category(
		val id: String,
		val iconId: Int,
	)
}

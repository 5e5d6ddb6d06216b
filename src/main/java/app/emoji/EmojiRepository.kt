package app.emoji

interface EmojiRepository {

	suspend fun getRecentEmojis(): List<Emoji>

	fun markUsed(
		emoji: Emoji,
	): io.reactivex.Completable

	fun loadCategory(
		categoryId: String,
	): io.reactivex.Single<*>

	fun observeRecents(): io.reactivex.Single<*>

	fun observeCategories(): io.reactivex.Single<*>

	fun observeFavorites(): io.reactivex.Single<*>

	fun saveCategory(
		categoryId: String,
		emojis: List<Emoji>,
	): io.reactivex.Single<*>

	/**
	 * Equality covers both label and categoryId, so the same label in two categories is unequal.
	 */
	data class Emoji(
		val label: String,
		val categoryId: String,
	)

	data class CategoryKey(
		val id: String,
		val iconId: Int,
	)
}

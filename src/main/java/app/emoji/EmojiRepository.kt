package app.emoji

interface EmojiRepository {

	suspend fun getRecentEmojis(): List<Emoji>

	fun markUsed(
		emoji: Emoji,
	): io.reactivex.internal.operators.completable.CompletableFromAction

	fun loadCategory(
		categoryId: String,
	): io.reactivex.internal.operators.single.SingleFromCallable<*>

	fun observeRecents(): io.reactivex.internal.operators.single.SingleCreate<*>

	fun observeCategories(): io.reactivex.internal.operators.single.SingleCreate<*>

	fun observeFavorites(): io.reactivex.internal.operators.single.SingleJust<*>

	fun saveCategory(
		categoryId: String,
		emojis: List<Emoji>,
	): io.reactivex.internal.operators.single.SingleMap<*, *>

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

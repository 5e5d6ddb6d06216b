/*
 * Describes emoji data access: recents come from a suspend call, and everything else returns an
 * RxJava Single or Completable. Emoji pairs a label with a category id, and CategoryKey pairs a
 * category id with an icon id.
 */
package app.emoji

interface EmojiRepository {

	suspend fun getRecentEmojis(): List<Emoji>

	fun markUsed(
		emoji: Emoji,
	): io.reactivex.Completable

	fun loadCategory(
		categoryId: String,
	): io.reactivex.Single<List<Emoji>>

	fun observeRecents(): io.reactivex.Single<Boolean>

	fun observeCategories(): io.reactivex.Single<List<Emoji>>

	fun observeFavorites(): io.reactivex.Single<List<CategoryKey>>

	fun saveCategory(
		categoryId: String,
		locales: List<java.util.Locale>,
	): io.reactivex.Single<List<Emoji>>

	data class Emoji(
		val label: String,
		val categoryId: String,
	)

	data class CategoryKey(
		val id: String,
		val iconId: Int,
	)
}

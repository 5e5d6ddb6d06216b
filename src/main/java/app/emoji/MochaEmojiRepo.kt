/*
 * Implements the emoji repository with RxJava Singles and coroutines. Categories come from a fixed
 * list, each category's emojis come from CategoryLoader, and observeCategories comes from
 * RecentsProvider. A search first opens one database per requested locale, then runs one search
 * per locale, joins the per-locale lists in locale order and maps the combined list. The suspend
 * functions await their Singles on the injected dispatcher.
 */
package app.emoji

import kotlinx.coroutines.rx2.await
import android.content.Context
import app.callback.EmojiHistoryTask
import app.listing.PackSummaryList
import app.config.RecentsProvider
import app.sources.RecentsSource
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleJust
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleZipIterable
import com.jalbedor.keyboard.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import java.util.Locale

class MochaEmojiRepo internal constructor(
    private val dispatcher: CoroutineDispatcher, val context: Context, val cache: PackSummaryList,
    searchDb: EmojiSearchDatabases
) : EmojiRepository {

    /**
     * Stored as the interface type; saveCategory casts it back because it needs openDatabase2.
     */
    private val searchDb: EmojiSearcher = searchDb

    /**
     * Each subscription starts a new RecentsProvider run, with this repository passed in.
     */
    override fun observeCategories(): Single<List<EmojiRepository.Emoji>> =
        SingleCreate(RecentsProvider(this) as io.reactivex.SingleOnSubscribe<List<EmojiRepository.Emoji>>)

    /**
     * The callable runs on subscription, so each subscribe loads the category again.
     */
    fun getEmojis(categoryId: String): Single<List<EmojiRepository.Emoji>> =
        SingleFromCallable(CategoryLoader(this, categoryId))

    suspend fun getAllEmojis(): List<EmojiRepository.Emoji> = withContext(dispatcher) {
        // Each category's emojis are awaited one after another and concatenated, so the result
        // follows the order of CATEGORIES.
        getCategories().await().flatMap { category -> getEmojis(category.id).await() }
    }

    override fun observeRecents(): Single<Boolean> = SingleCreate(RecentsSource(this))

    /**
     * Recording is handed to EmojiHistoryTask and happens only when the Completable is subscribed.
     */
    override fun markUsed(emoji: EmojiRepository.Emoji): io.reactivex.Completable = io.reactivex.internal.operators.completable.CompletableCreate(EmojiHistoryTask(this, emoji))

    fun getCategories(): Single<List<EmojiRepository.CategoryKey>> =
        Single.just(CATEGORIES)

    override fun saveCategory(query: String, locales: List<Locale>): Single<List<EmojiRepository.Emoji>> {
        val database = searchDb as EmojiSearchDatabases
        // These Singles are only built here; no search runs until the returned Single is
        // subscribed.
        val searches =
            locales.map { locale -> SingleCreate(EmojiSearchTask(database, locale.toLanguageTag(), query)) }

        // The locales are opened in turn; if any open throws, the whole search ends with that
        // error.
        val tasks = CompletableFromAction { for (locale in locales) database.openDatabase2(locale.toLanguageTag()) }
        // The zip emits only once every locale's search has succeeded, and FlattenListsFunction
        // joins the lists in locale order.
        val source = SingleZipIterable(searches, FlattenListsFunction)
        // If tasks fails, the zipped searches are never subscribed; otherwise SearchResultMapper
        // converts the joined string list into the result.
        return SingleMap(
            io.reactivex.internal.operators.single.SingleDelayWithCompletable(
                source,
                /**
                 * Ensure that databases are opened before searching.
                 */
                tasks
            ), SearchResultMapper
        )
    }

    /* The repository's names for the members above. */
    override fun loadCategory(categoryId: String): Single<List<EmojiRepository.Emoji>> = getEmojis(categoryId)

    /**
     * Returns the same fixed list as getCategories.
     */
    override fun observeFavorites(): Single<List<EmojiRepository.CategoryKey>> = getCategories()

    /** The emoji history (the emojis used). */
    override suspend fun getRecentEmojis(): List<EmojiRepository.Emoji> = withContext(dispatcher) { observeCategories().await() }

    /**
     * CATEGORIES holds nine fixed keys, each an id paired with its icon drawable; their order sets
     * the order of the getAllEmojis results.
     */
    companion object {

        /**
         * Built-in emoji categories with their icons.
         */
        @Deprecated("")
        val CATEGORIES = kotlin.collections.listOf(
            EmojiRepository.CategoryKey("mocha_vibes_emoji_eight_smiley_people",   R.drawable.mocha_vibes_emoji_category_people),
            EmojiRepository.CategoryKey("mocha_vibes_emoji_eight_animals_nature", R.drawable.mocha_vibes_emoji_category_nature),
            EmojiRepository.CategoryKey("mocha_vibes_emoji_eight_food_drink",     R.drawable.mocha_vibes_emoji_category_food),
            EmojiRepository.CategoryKey("mocha_vibes_emoji_eight_travel_places",  R.drawable.mocha_vibes_emoji_category_places),
            EmojiRepository.CategoryKey("mocha_vibes_emoji_eight_activity",       R.drawable.mocha_vibes_emoji_category_activity),
            EmojiRepository.CategoryKey("mocha_vibes_emoji_eight_objects",        R.drawable.mocha_vibes_emoji_category_objects),
            EmojiRepository.CategoryKey("mocha_vibes_emoji_eight_symbols",        R.drawable.mocha_vibes_emoji_category_symbols),
            EmojiRepository.CategoryKey("mocha_vibes_emoji_eight_flags",          R.drawable.mocha_vibes_emoji_category_flags),
            EmojiRepository.CategoryKey("mocha_vibes_emoji_emoticons",            R.drawable.mocha_vibes_emoji_category_emoticons)
        )
    }
}

package app.emoji

import a0.l
import android.content.Context
import app.callback.EmojiHistoryTask
import app.listing.PackSummaryList
import app.config.RecentsProvider
import app.sources.RecentsSource
import bl.a_2
import bl.e_2
import bl.f
import bl.g_2
import bl.m_2
import com.jalbedor.keyboard.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import pk.p_2
import yk.b_2
import java.util.Locale

class MochaEmojiRepo internal constructor(
    private val dispatcher: CoroutineDispatcher, val context: Context, val cache: PackSummaryList,
    searchDb: EmojiSearchDatabases
) : EmojiRepository {

    private val searchDb: EmojiSearcher = searchDb

    override fun observeCategories(): a_2<List<EmojiRepository.CategoryKey>> =
        a_2(RecentsProvider(this))

    override fun getEmojis(categoryId: String): e_2<List<EmojiRepository.Emoji>> =
        e_2(CategoryLoader(this, categoryId))

    override suspend fun getAllEmojis(): List<EmojiRepository.Emoji> = withContext(dispatcher) {
        // Runs on the dispatcher and joins the emojis of every category in category order.
        getCategories().l().flatMap { category -> getEmojis(category.id).l() }
    }

    override fun observeRecents(): a_2<List<Locale>> = a_2(RecentsSource(this))

    override fun markUsed(emoji: EmojiRepository.Emoji): b_2 = b_2(EmojiHistoryTask(this, emoji))

    override fun getCategories(): f<List<EmojiRepository.CategoryKey>> =
        p_2.b(CATEGORIES)

    /**
     * Each locale is searched under its language tag, for example "en-US". That tag is also the
     * database name openDatabase2 looks for as "en-US.db".
     */
    override fun saveCategory(query: String, locales: List<Locale>): g_2<List<String>, List<EmojiRepository.Emoji>> {
        // The cast always holds, because the constructor only accepts EmojiSearchDatabases.
        val database = searchDb as EmojiSearchDatabases
        val searches =
            locales.map { locale -> a_2(EmojiSearchTask(database, locale.toLanguageTag(), query)) }

        // Opens the database for every locale before any search runs. Locales without a bundled
        // database are skipped.
        val tasks = b_2 { for (locale in locales) database.openDatabase2(locale.toLanguageTag()) }
        // Per-locale results are merged in locale order.
        val source = m_2(searches, FlattenListsFunction)
        return g_2(
            bl.b_2(
                source,
                /**
                 * Ensure that databases are opened before searching.
                 */
                tasks
            ), SearchResultMapper
        )
    }

    companion object {

        /**
         * Built-in emoji categories with their icons.
         */
        @Deprecated("")
        val CATEGORIES = b0.a_2.q(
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

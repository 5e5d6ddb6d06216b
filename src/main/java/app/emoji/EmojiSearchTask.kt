package app.emoji

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** Searches one locale's emoji database (by its language tag) for the query. */
internal class EmojiSearchTask(
    private val databases: EmojiSearchDatabases,
    private val name: String,
    private val query: String,
) : SingleOnSubscribe<List<String>> {
    override fun subscribe(emitter: SingleEmitter<List<String>>) {
        try {
            emitter.onSuccess(databases.search(name, query))
        } catch (error: Throwable) {
            emitter.tryOnError(error)
        }
    }
}

/** The found emojis as the repository's items, without repeats, in the order found. */
internal object SearchResultMapper : io.reactivex.functions.Function<List<String>, List<EmojiRepository.Emoji>> {
    override fun apply(labels: List<String>): List<EmojiRepository.Emoji> =
        labels.distinct().map { EmojiRepository.Emoji(it, "search") }
}

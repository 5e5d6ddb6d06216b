/*
 * Loads a keyword-to-emojis map from the emojis-inverse.json asset on an IO coroutine started in
 * the constructor. It answers keyword lookups with up to three emojis that the device font can
 * draw. Lookups may run while loading is still going on, so both sides lock emojisByName, and
 * searching a key that has not been read yet returns null. The latest result is kept in lastResult
 * and exposed as pendingSuggestions.
 */
package app.emoji

import android.content.Context
import android.graphics.Paint
import com.squareup.moshi.JsonReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okio.buffer
import okio.source
import kotlinx.coroutines.Dispatchers

class EmojiBank(context: Context){

    val emojisByName = LinkedHashMap<String, List<String>>()

    init{

        CoroutineScope(Dispatchers.IO).launch {

            JsonReader.of(context.assets.open("emojis-inverse.json").source().buffer())
                .use { it.apply {

                    beginObject()
                    while (hasNext()) {

                        val key = nextName()

                        // Each value is read as a JSON array, and any elements that are not
                        // strings are dropped.
                        val value = (readJsonValue() as List<*>).filterIsInstance<String>()

                        synchronized(emojisByName) { emojisByName[key] = value }
                    }
                    endObject()
                } }
        }
    }

    val paint = Paint()
    var lastResult: List<String>? = null

    fun search(keyword: String): List<String>? {
        lastResult = null

        val allEmojis = synchronized(emojisByName) { emojisByName[keyword] }
        if (allEmojis == null) return null
        // Keeps only the emojis Paint can draw, then the first three in file order.
        lastResult = allEmojis.filter { emoji -> paint.hasGlyph(emoji) }.take(3)

        return lastResult
    }

    /** The emojis for a word (what [search] finds); they stay pending until taken. */
    fun getSuggestions(word: String): List<String>? = search(word)

    /** The last search's emojis, not yet offered (the keyboard takes them and clears this). */
    var pendingSuggestions: List<String>?
        get() = lastResult
        set(value) {
            lastResult = value
        }
}

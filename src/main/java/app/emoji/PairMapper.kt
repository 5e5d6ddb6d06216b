/*
 * Turns a window of one or two emojis into a Pair, using null for a missing second.
 */
package app.emoji

object PairMapper : (List<String>) -> Pair<String, String?>{

    override fun invoke(pair: List<String>): Pair<String, String?> =
        Pair(pair[0], pair.getOrNull(1))
}

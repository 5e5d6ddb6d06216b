/*
 * Wraps each emoji string as an Emoji with an empty category id.
 */
package app.emoji

object EmojiLabelMapper : (List<String>) -> List<EmojiRepository.Emoji> {

    override fun invoke(res: List<String>): List<EmojiRepository.Emoji> =
        res.map { EmojiRepository.Emoji(it, "") }
}

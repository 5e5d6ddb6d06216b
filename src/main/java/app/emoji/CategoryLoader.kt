package app.emoji

import java.util.concurrent.Callable

/**
 * The emojis of a built-in category: the string array resource named by the category id (see
 * MochaEmojiRepo.CATEGORIES), in its order. An id with no array gives an empty list.
 */
class CategoryLoader(
    private val repo: MochaEmojiRepo,
    private val categoryId: String,
) : Callable<List<EmojiRepository.Emoji>> {
    override fun call(): List<EmojiRepository.Emoji> {
        val context = repo.context
        val arrayId = context.resources.getIdentifier(categoryId, "array", context.packageName)
        if (arrayId == 0) return emptyList()
        return context.resources.getStringArray(arrayId).map { EmojiRepository.Emoji(it, categoryId) }
    }
}

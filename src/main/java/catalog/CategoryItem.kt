/*
 * Emoji category section entry, named by its category key's id.
 */
package catalog

import app.emoji.EmojiRepository

class CategoryItem(val category: EmojiRepository.CategoryKey) : NamedItem(
    name = category.id,
)

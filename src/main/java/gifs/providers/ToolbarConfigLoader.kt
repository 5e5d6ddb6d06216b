/*
 * Reads toolbar button configs from the KBToolbar.json asset, sorts them by ascending order, and
 * checks that each referenced title string and icon drawable exists in the app's resources before
 * returning the list.
 */
package gifs.providers

import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import okio.buffer
import okio.source

class ToolbarConfigLoader internal constructor(
    private val repository: KeyboardConfigRepository
) {
    // Sorts toolbar buttons by their order value
    private class ToolbarButtonComparator : Comparator<KeyboardToolbarButton> {
        override fun compare(a: KeyboardToolbarButton, b: KeyboardToolbarButton): Int =
            compareValues(a.order, b.order)
    }

    fun load(): List<KeyboardToolbarButton> {
        return repository.context.assets.open("KBToolbar.json").use {
            val type = Types.newParameterizedType(
                List::class.java,
                KeyboardToolbarButton::class.java
            )
            val adapter: JsonAdapter<List<KeyboardToolbarButton>> = repository.moshi.adapter(type)
            // A null parse result becomes an empty list, which passes validation unchanged.
            val buttons = (adapter.fromJson(
                it.source().buffer()
            ) ?: emptyList()).sortedWith(ToolbarButtonComparator())

            // Unlike slides, a button's title and icon are optional. A null field is skipped, and
            // only a non-null name that fails to resolve throws IllegalArgumentException.
            buttons.forEach { button ->
                button.title?.let { title ->
                    repository.checkResourceExists(
                        title,
                        "string",
                        "toolbar"
                    )
                }
                button.iconResource?.let { iconResource ->
                    repository.checkResourceExists(
                        iconResource,
                        "drawable",
                        "toolbar"
                    )
                }
            }
            // Returns the sorted list, which validation leaves unaltered.
            buttons
        }
    }
}

/*
 * Acts as the delegate for EmojiAdapter.emojis: after each assignment it groups the new list into
 * pairs and submits them, running the owner's onRetry once the list is committed.
 */
package app.emoji

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class EmojiObservableProperty(
    val owner: EmojiAdapter
): ObservableProperty<List<String>>(initialValue = emptyList()){

    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<String>,
        newValue: List<String>
    ) {
        // With partialWindows, an odd last emoji stays as a one-element window.
        val pairs = newValue.windowed(size = 2, step = 2, partialWindows = true, transform = PairMapper)
        owner.submitList(pairs, EmojiAdapter.RunnableCallback(owner.onRetry))
    }
}

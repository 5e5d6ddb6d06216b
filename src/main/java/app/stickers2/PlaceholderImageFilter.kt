/*
 * Predicate that accepts only PlaceholderImageView instances, for filtering child views.
 */
package app.stickers2

import com.qualeren.keyboard.utils.PlaceholderImageView

object PlaceholderImageFilter : (Any?) -> Boolean {
    override operator fun invoke(it: Any?) = it is PlaceholderImageView
}

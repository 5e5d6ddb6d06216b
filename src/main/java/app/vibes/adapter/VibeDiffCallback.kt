/*
 * Compares list items for DiffUtil in one of two modes set by kind. Kind 0 treats items as
 * VibeView and uses equals for both checks, and any other value treats them as SearchItem. In
 * search mode, identity compares the wrapped results by equality, while contents compare one key
 * per result type. An item of the wrong type for the mode makes a cast throw ClassCastException.
 */
package app.vibes.adapter

import androidx.recyclerview.widget.DiffUtil
import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.search.internal.SearchItem
import com.qualeren.sdk.search.internal.SearchItem.Companion.asBrand
import com.qualeren.sdk.search.internal.SearchItem.Companion.asProduct
import vibes.VibeItem as VibeView

internal class VibeDiffCallback<T : Any>(
    private val kind: Int
)  : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            0 -> {
                // This cast only narrows oldItem, and an item that is not a VibeView throws here.
                oldItem as VibeView
                oldItem == newItem as VibeView
            }
            else -> {
                val oldItem = oldItem as SearchItem
                val newItem = newItem as SearchItem

                when {
                    oldItem is SearchItem.ResultItem && newItem is SearchItem.ResultItem -> {
                        oldItem.result == newItem.result
                    }
                    // Any two empty items count as the same, but a result and an empty item never
                    // do.
                    oldItem is SearchItem.EmptyItem && newItem is SearchItem.EmptyItem -> true
                    else -> false
                }
            }
        }
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            0 -> {
                oldItem as VibeView
                oldItem == newItem as VibeView
            }
            else -> {
                oldItem as SearchItem
                newItem as SearchItem

                when {
                    // Two empty items match, and every other pairing falls through to the per-type
                    // key checks below.
                    oldItem is SearchItem.EmptyItem && newItem is SearchItem.EmptyItem -> true
                    else -> {
                        val isOldResult = oldItem is SearchItem.ResultItem
                        val oldResult = oldItem as? SearchItem.ResultItem
                        val result1 = oldResult?.result
                        val newResult = newItem as? SearchItem.ResultItem
                        val result2 = newResult?.result

                        when {
                            // Brands and products match by id, quick links by uid and suggestions
                            // by text. For example, two Product results with id 5 match even if
                            // their other fields differ, while mixed or non-result pairs return
                            // false.
                            isOldResult && result1 is Brand && result2 is Brand -> {
                                oldItem.asBrand().id == newItem.asBrand().id
                            }
                            isOldResult && result1 is Product && result2 is Product -> {
                                oldItem.asProduct().id == newItem.asProduct().id
                            }
                            isOldResult && result1 is QuickLink && result2 is QuickLink -> {
                                result1.uid == result2.uid
                            }
                            isOldResult && result1 is Suggestion && result2 is Suggestion -> {
                                result1.text == result2.text
                            }
                            else -> false
                        }
                    }
                }
            }
        }
    }
}

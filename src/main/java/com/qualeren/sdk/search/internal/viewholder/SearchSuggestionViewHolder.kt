/*
 * Renders one suggestion row with every occurrence of each query term in bold and forwards a click
 * to the view model. bind keeps the suggestion in a field the click listener reads and clears
 * suggestionText. After a bind, only the Suggestion form of onSuggestionSelected runs.
 */
package com.qualeren.sdk.search.internal.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderSearchSuggestionBinding
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.search.internal.di.SearchComponent as AppComponents
import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel
import searchdi.searchWidget
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.qualeren.sdk.search.internal.SearchItem

internal class SearchSuggestionViewHolder(
        internal val binding: MochaViewHolderSearchSuggestionBinding,
        internal val styles: SearchTheme,
) : RecyclerView.ViewHolder(binding.root) {

    internal lateinit var viewModel: SearchWidgetViewModel

    internal var suggestion: Suggestion? = null
    internal var suggestionText: String? = null

    init {
        viewModel = (searchWidget as AppComponents).viewModel.get()

        binding.root.setOnClickListener {
            suggestion?.let { viewModel.onSuggestionSelected(it) }
            suggestionText?.let { viewModel.onSuggestionSelected(it) }
        }
    }

    /** Shows the row's suggestion with the query terms in bold; a click selects it. */
    fun bind(item: SearchItem.ResultItem) {
        val suggestion = item.result as Suggestion
        this.suggestion = suggestion
        suggestionText = null
        val text = SpannableString(suggestion.text)
        val lower = suggestion.text.lowercase()
        for (term in item.queryTerms) {
            // An empty term would match at every index with a step of zero, so the search loop
            // would never end.
            if (term.isEmpty()) continue
            // Matching ignores case because the text and the term are both lowercased; the spans
            // use those indices on the original text. Example: with the text "Red Shoes" and the
            // term "shoes", characters 4 to 9 are bolded, and the next search starts at 9 and
            // finds nothing.
            var start = lower.indexOf(term.lowercase())
            while (start >= 0) {
                text.setSpan(StyleSpan(Typeface.BOLD), start, start + term.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = lower.indexOf(term.lowercase(), start + term.length)
            }
        }
        binding.text.text = text
        binding.text.setTextColor(styles.tintColor)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}

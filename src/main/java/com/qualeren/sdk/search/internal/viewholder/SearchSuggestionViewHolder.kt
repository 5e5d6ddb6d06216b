package com.qualeren.sdk.search.internal.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderSearchSuggestionBinding
import com.qualeren.sdk.Suggestion
import di.modules.AppComponents
import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel
import searchdi.searchWidget

internal class SearchSuggestionViewHolder(
        internal val binding: MochaViewHolderSearchSuggestionBinding,
        internal val styles: SearchTheme,
) : RecyclerView.ViewHolder(binding.root) {

    internal lateinit var viewModel: SearchWidgetViewModel

    internal var suggestion: Suggestion? = null
    internal var suggestionText: String? = null

    init {
        // The cast throws unless searchWidget is an AppComponents.
        viewModel = (searchWidget as AppComponents).viewModel.get()

        binding.root.setOnClickListener {
            // Both fields are checked in turn, so a holder with both set reports two selections. A
            // holder with neither ignores clicks.
            suggestion?.let { viewModel.onSuggestionSelected(it) }
            suggestionText?.let { viewModel.onSuggestionSelected(it) }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}

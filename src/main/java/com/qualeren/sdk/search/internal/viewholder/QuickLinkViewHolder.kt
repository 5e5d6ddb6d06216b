/*
 * Wraps one quick link row's binding and sets the title's tint once, at creation, so a later
 * change to the theme's tint colour reaches only newly created holders.
 */
package com.qualeren.sdk.search.internal.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderQuickLinkBinding
import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.jalbedor.keyboard.R

internal class QuickLinkViewHolder(
    val binding: MochaViewHolderQuickLinkBinding,
    styles: SearchTheme,
    val viewHolderHelper: ViewHolderHelper,
) : RecyclerView.ViewHolder(binding.root) {

    val titleMarginRes = R.dimen.mocha_suggestions_quicklinks_list_title_margin

    init {
        binding.title.setTextColor(styles.tintColor)
    }
}

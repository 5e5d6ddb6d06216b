/*
 * Holds a separator row's binding and theme, and neither is read here; binding the row changes
 * nothing.
 */
package com.qualeren.sdk.search.internal.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderSeparatorBinding
import com.qualeren.sdk.search.internal.theme.SearchTheme

internal class SeparatorViewHolder(
    val binding: MochaViewHolderSeparatorBinding,
    val styles: SearchTheme
) : RecyclerView.ViewHolder(binding.root) {
    /** A separator shows no data. */
    fun bind() = Unit
}

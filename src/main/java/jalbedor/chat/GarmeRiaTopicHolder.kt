package jalbedor.chat

import androidx.recyclerview.widget.RecyclerView

import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaTopicViewBinding
import keyboard.expand.ExpandButtonColors

/**
 * Holds a topic view binding and its colours for a RecyclerView. The binding's root layout serves
 * as the holder's item view.
 */
internal class GarmeRiaTopicHolder(
    internal val binding: MochaGarmeRiaTopicViewBinding,
    internal val styles: ExpandButtonColors
) : RecyclerView.ViewHolder(binding.rootLayout)

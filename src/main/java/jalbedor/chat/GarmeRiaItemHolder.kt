/*
 * Holds an item view binding with its colours and an animation object. The binding's root layout
 * is the holder's item view, and animate forwards directly to that animation object.
 */
package jalbedor.chat

import androidx.recyclerview.widget.RecyclerView

import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaItemViewBinding
import jalbedor.animation.AnimatedViewHolder
import jalbedor.animation.RobotAnimations
import keyboard.expand.ExpandButtonColors

internal class GarmeRiaItemHolder(
    internal val binding: MochaGarmeRiaItemViewBinding,
    internal val styles: ExpandButtonColors,
    internal val actions: RobotAnimations
) : RecyclerView.ViewHolder(binding.rootLayout), AnimatedViewHolder {

    override fun animate() {
        actions.animate()
    }
}

/*
 * Scrolls the bound list to the position held in the shared reference; a null position does
 * nothing, and a non-null one requires the binding to be set.
 */
package app.chat

import kotlin.jvm.internal.Ref

internal class ScrollToPositionAction(
    private val position: Ref.ObjectRef<Int?>,
    private val viewModel: GarmeRiaScreen
) : () -> Unit {
    override fun invoke() {
        val target = position.element
        if (target != null) {
            val binding = viewModel.binding!!
            binding.list.scrollToPosition(target)
        }
    }
}

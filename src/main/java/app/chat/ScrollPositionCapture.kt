package app.chat

import kotlin.jvm.internal.Ref

// Stores the current list position so it can be restored afterwards
private class ScrollPositionCapture(
    private val position: Ref.ObjectRef<Int?>,
    private val viewModel: GarmeRiaScreen
) : () -> Unit {
    override fun invoke() {
        // Written into the shared ref that ScrollToPositionAction later reads.
        position.element = viewModel.layoutManager.firstVisiblePosition()
    }
}

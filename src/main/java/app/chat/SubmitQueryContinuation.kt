/*
 * Holds the suspended state of ChatViewModel.submitQuery; the fields keep its values between
 * suspensions, and label marks where to resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SubmitQueryContinuation(
    val viewModel: ChatViewModel,
      completion: Continuation<Any?>?,
) : ContinuationImpl(completion)  {
    var query: Any? = null
    var message: Any? = null
    var entries: List<*>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label, then passing this object to submitQuery, marks the call
        // as a resume.
        label = label or Int.MIN_VALUE
        return ChatViewModel.submitQuery(viewModel, null, this)
    }
}

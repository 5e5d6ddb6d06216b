/*
 * Fetches tooltip text for the prompt, pushes it into the view model's events through a
 * HintListLambda, then fetches messages for the same prompt.
 */
package app.chat

import app.repository.HintListLambda
import assist.AssistPrompt

internal class RetryClickCoroutine(
    private val viewModel: GarmeRiaTooltipScreenViewModel,
    private val entry: AssistPrompt,
) {

    suspend fun retry() {
        val response = viewModel.getRepository()
            .getTooltipText(entry)

        viewModel.events.update(HintListLambda(viewModel.events, response))

        viewModel.fetchMessages(entry)
    }
}

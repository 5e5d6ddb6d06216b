/*
 * Loads tooltip text for the prompt, publishes it to the view model's events, then fetches
 * messages for it.
 */
package app.chat

import app.repository.HintUpdateLambda
import assist.AssistPrompt

internal class StartCoroutine(
    private val viewModel: GarmeRiaTooltipScreenViewModel,
    private val entry: AssistPrompt,
) {

    suspend fun start() {
        val response = viewModel.getRepository().getTooltipText(entry)
        viewModel.events.update(HintUpdateLambda(viewModel.events, response))

        // Translate prompts fetch messages only when local storage returns non-null cached
        // messages; otherwise start ends early.
        if (entry is AssistPrompt.TranslatePrompt) {
            viewModel.getLocalStorage()
                .getCachedMessages()
                ?: return
        }

        viewModel.fetchMessages(entry)
    }
}

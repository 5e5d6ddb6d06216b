/*
 * Logs an openai_text_selector event named after the chosen action's label, for example "select
 * all" for SELECT_ALL.
 */
package app.chat

import analytics.AnalyticsEvent

class TextSelectorActionRef(
    val receiver: ChatViewModel,
) : (TextSelectionAction) -> Unit  {
    override fun invoke(selection: TextSelectionAction) {
        val event = AnalyticsEvent("openai_text_selector")
        event.put("name", selection.label)
        receiver.tracker.track(event)
    }
}

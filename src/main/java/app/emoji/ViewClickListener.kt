/*
 * Routes clicks for several screens through one listener, chosen by the type code given at
 * construction. Type 0 selects a section tab, 1 attaches the vibes screen presenter, 2 clears chat
 * history, and any other value rephrases tooltip text. target is cast to the type that code
 * expects, so a mismatch throws ClassCastException.
 */
package app.emoji

import android.view.View
import assist.AssistPrompt
import app.chat.GarmeRiaScreen
import vibes.VibesScreenView
import catalog.NamedItem
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView
import kotlinx.coroutines.launch

class ViewClickListener(private val target: Any, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            // A section tab: the clicked view carries its section as tag
            0 -> (target as EmojiSectionAdapter).onItemClickListener(v.tag as NamedItem)

            1 -> (target as VibesScreenView).vibesScreenViewHandler.presenter.onAttach()

            2 -> (target as GarmeRiaScreen).viewModel.run {
                // Clearing runs asynchronously in viewModelScope.
                viewModelScope.launch { clearChatHistory() }
            }

            // Rephrase the current text from the tooltip toolbar
            else -> (target as GarmeRiaTooltipToolbarView).run {
                // Cancels the pending hide before sending the rephrase prompt.
                handler.removeCallbacks(hideRunnable)
                presenter.currentText().toString()
                    .let { presenter.sendPrompt(AssistPrompt.RephrasePrompt(it)) }
            }
        }
    }
}

package home

import android.view.View
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView

/**
 * Shared click listener; [kind] selects the target's action. 2: the toolbar's switcher button
 * (a ToolbarView) runs onSwitcherButtonPressed. Kinds 1 (PageOneFragment) and 4
 * (PrivateSearchInfoView) are added by their areas.
 */
class SearchActionClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as app.activation.benefits.PageOneFragment).onNextClicked()
            2 -> (target as ToolbarView).onSwitcherButtonPressed()
        }
    }
}

package home

import android.view.View
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView

/**
 * Shared click listener; [kind] selects the target's action. 2: the toolbar's switcher button
 * (a ToolbarView) runs onSwitcherButtonPressed. Kind 1: PageOneFragment's Next. Kind 4: the
 * PrivateSearchInfoView's close button closes its info popup (Editor's PrivateSearchInfoView kind).
 */
class SearchActionClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as app.activation.benefits.PageOneFragment).onNextClicked()
            2 -> (target as ToolbarView).onSwitcherButtonPressed()
            4 -> Editor(target, 4).onClick(view)
        }
    }
}

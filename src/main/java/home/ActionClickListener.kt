package home

import android.view.View
import permission.PageFiveFragment

/** Click on a page's action button, by kind. 2: the last activation page's finish button ends the flow. */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        (target as PageFiveFragment).presenter.a()
    }
}

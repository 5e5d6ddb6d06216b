package clicks

import android.view.View
import app.activation3.CollectDataFragment

/**
 * Click on a button of a page, by its index. 1: the consent page's second button — the host's
 * listener accepts, else the page's presenter takes the answer (ClickDispatcher 0 is the first).
 */
class IndexedClickListener(val target: Any, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = target as CollectDataFragment
        fragment.listener?.onAccept() ?: fragment.presenter.a(false)
    }
}

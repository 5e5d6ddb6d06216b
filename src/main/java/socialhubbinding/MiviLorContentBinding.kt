package socialhubbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalbedor.keyboard.R
import com.qualeren.keyboard.framework.AbcBarView

/**
 * Binding of the social hub's content (layout mocha_social_hub_content), written by hand like the
 * generated ones: the filter bar, the item list, and the error bar over the keyboard background.
 */
class MiviLorContentBinding(component: DataBindingComponent?, view: View) : ViewsBinding(component, view) {

    /** The filter bar (its context view is the filter list). */
    val animatedKeyboardFlipper: AbcBarView = requireNotNull(view.findViewById(R.id.animated_keyboard_flipper))
    val noInternetImage: ImageView = requireNotNull(view.findViewById(R.id.no_internet_image))
    val itemsRecycler: RecyclerView = requireNotNull(view.findViewById(R.id.items_recycler))
    val errorBar: View = requireNotNull(view.findViewById(R.id.error_bar))
    val errorText: TextView = requireNotNull(view.findViewById(R.id.error_text))
    val errorSeparator: View = requireNotNull(view.findViewById(R.id.error_separator))

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MiviLorContentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MiviLorContentBinding =
            DataBindingUtil.inflate(inflater, R.layout.mocha_social_hub_content, parent, attachToParent)
    }
}

package socialhubbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.jalbedor.keyboard.R
import com.qualeren.keyboard.miviLor.internal.MiviLorInfoItemView

/**
 * Binding of the social hub's info card (layout mocha_social_hub_info_item), written by hand like
 * the generated ones: no bound variables, only the views the hub's adapter and the info view use.
 */
class MiviLorInfoItemBinding(component: DataBindingComponent?, view: View) : ViewsBinding(component, view) {

    val infoView: MiviLorInfoItemView = requireNotNull(view.findViewById(R.id.info_view))
    val title: TextView = requireNotNull(view.findViewById(R.id.title))
    val message: TextView = requireNotNull(view.findViewById(R.id.message))
    val closeButton: ImageButton = requireNotNull(view.findViewById(R.id.close_button))

    /** The info text under the name the info view measures it by. */
    val description: TextView
        get() = message

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MiviLorInfoItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.mocha_social_hub_info_item, parent, attachToParent)
    }
}

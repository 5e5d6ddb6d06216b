package socialhubbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.jalbedor.keyboard.R
import com.qualeren.keyboard.utils.PlaceholderImageView

/**
 * Binding of one social-hub card (layout mocha_social_hub_list_item), written by hand like the
 * generated ones: cover image with the network's icon and a play button, title, date, and the
 * share and open buttons.
 */
class MiviLorListItemBinding(component: DataBindingComponent?, view: View) : ViewsBinding(component, view) {

    val coverImage: PlaceholderImageView = requireNotNull(view.findViewById(R.id.cover_image))
    val typeIcon: ImageView = requireNotNull(view.findViewById(R.id.type_icon))
    val playButton: ImageButton = requireNotNull(view.findViewById(R.id.play_button))
    val title: TextView = requireNotNull(view.findViewById(R.id.title))
    val subtitle: TextView = requireNotNull(view.findViewById(R.id.subtitle))
    val shareButton: ImageButton = requireNotNull(view.findViewById(R.id.share_button))
    val openButton: Button = requireNotNull(view.findViewById(R.id.open_button))

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MiviLorListItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.mocha_social_hub_list_item, parent, attachToParent)
    }
}

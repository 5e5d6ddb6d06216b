package socialhubbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.jalbedor.keyboard.R

/**
 * Binding of the social hub's video playback (layout mocha_social_hub_playback), written by hand
 * like the generated ones: the player's container over a preview, its title and its close, share
 * and expand buttons.
 */
class MiviLorPlaybackBinding(component: DataBindingComponent?, view: View) : ViewsBinding(component, view) {

    val previewImage: ImageView = requireNotNull(view.findViewById(R.id.preview_image))
    val playerContainer: FrameLayout = requireNotNull(view.findViewById(R.id.player_container))
    val videoTitle: TextView = requireNotNull(view.findViewById(R.id.video_title))
    val closePlayback: ImageButton = requireNotNull(view.findViewById(R.id.close_playback))
    val sharePlayback: ImageButton = requireNotNull(view.findViewById(R.id.share_playback))
    val expandPlayback: ImageButton = requireNotNull(view.findViewById(R.id.expand_playback))

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MiviLorPlaybackBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MiviLorPlaybackBinding =
            DataBindingUtil.inflate(inflater, R.layout.mocha_social_hub_playback, parent, attachToParent)
    }
}

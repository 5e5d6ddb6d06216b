/*
 * Fills pager pages for activation slides: each position inflates the same layout and sets its
 * title, description and image from the slide at the mapped index. Slide fields hold resource
 * names, which are looked up at runtime in the app's package as string or drawable resources. The
 * description, image and title views are checked in that order, and the first one missing causes
 * an exception that names its resource id.
 */
package app.activation.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.pager.InfinitePagerAdapter
import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils
import com.jalbedor.keyboard.R

class SlidesPagerAdapter(val slides: List<KeyboardActivationConfig.Slide>) : InfinitePagerAdapter() {

    /**
     * Number of distinct slides; pager positions are mapped into this range with getRealPosition.
     */
    override fun getRealCount(): Int {
        return slides.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(container.context).inflate(
            R.layout.mocha_activation_slides_benefits_page,
            container,
            false
        )
        container.addView(page)

        // Id of the first child view that could not be found
        var missingId = R.id.description
        val description = KeyboardThemeUtils.findChildViewById<TextView>(page, R.id.description)
        if (description != null) {
            missingId = R.id.image
            val image = KeyboardThemeUtils.findChildViewById<ImageView>(page, R.id.image)
            if (image != null) {
                missingId = R.id.title
                val title = KeyboardThemeUtils.findChildViewById<TextView>(page, R.id.title)
                if (title != null) {
                    val binding = page as ConstraintLayout
                    // Maps the pager position to an index into slides.
                    val slide = slides[getRealPosition(position)]

                    with(container.context) {
                        title.text = slide.title?.let{
                            // The slide title is a string resource name, looked up in the app's
                            // own package.
                            getString(resources.getIdentifier(it, "string", packageName))
                        }

                        description.text = slide.description?.let{
                            // The description string is formatted with the keyboard name as its
                            // only argument.
                            getString(resources.getIdentifier(it, "string", packageName), getString(R.string.mocha_keyboard_name))
                        }

                        // With no asset, the image keeps whatever the inflated layout sets.
                        slide.asset?.let{
                            image.setImageResource(resources.getIdentifier(it, "drawable", packageName))
                        }
                    }

                    // The page view is returned as the pager's key object for this position.
                    return binding
                }
            }
        }
        val resourceName = page.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

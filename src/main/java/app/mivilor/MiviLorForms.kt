package app.mivilor

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.view.View
import android.view.inputmethod.EditorInfo
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import app.util.ComponentProvider
import io.reactivex.Scheduler

/*
 * The forms the social hub's presenter and view call shared helpers by.
 */

/** The filter's name in analytics and queries ("social_hub" for ALL). */
val MiviLor.MiviLorFilter.queryName: String
    get() = getQueryName()

/** The main-thread scheduler. */
fun ComponentProvider.component(): Scheduler = getComponent()

/** The field being typed into. */
val KeyboardEditor.editorInfo: EditorInfo?
    get() = currentInputEditorInfo

/** The hub's content is shown over the keyboard and its toolbar. */
fun KeyboardViews.setContent(view: View) = attachViewOverKeyboardAndToolbar(view)

/** Takes the hub's content off the keyboard. */
fun KeyboardViews.reset() = detachViewOverKeyboardAndToolbar()

/** Brings the keyboard back to the front before the hub's content is changed. */
fun KeyboardViews.prepare() = bringKeyboardAreaToFront()

/** Takes one view of the hub's content off the keyboard. */
fun KeyboardViews.removeContent(view: View) {
    (view.parent as? android.view.ViewGroup)?.removeView(view)
}

/** A button tap as the hub reports it: text is the button's name. */
fun AnalyticsEvent.EventFactory.buttonTapped(
    text: String,
    screen: AnalyticsScreen,
    extra: String? = null,
    order: Int? = null,
): AnalyticsEvent = buttonTapped(name = text, screen = screen, extra = extra, order = order)

/** Loads a card's cover image over the placeholder. */
fun com.qualeren.keyboard.utils.PlaceholderImageView.load(
    placeholder: android.graphics.drawable.Drawable,
    url: String?,
    scaleType: android.widget.ImageView.ScaleType,
) = loadImage(placeholder, url, scaleType)

/** Shows the advert in its slot. */
fun com.qualeren.sdk.adverts.AdvertController.attach(container: android.widget.FrameLayout) = loadAd(container)

/** Frees the advert when its slot is recycled. */
fun com.qualeren.sdk.adverts.AdvertController.release() = destroy()

/** The player's view (VideoPlayer.getView). */
val keyboard.video.VideoPlayer.view: View
    get() = getView()

/** Whether the cards show their network's icon (the view's name for showTypeIcon). */
internal var MiviLorAdapter.showIcons: Boolean
    get() = showTypeIcon
    set(value) {
        showTypeIcon = value
    }

/** Whether the info card leads the list (the view's name for showInfo). */
internal var MiviLorAdapter.hasHeader: Boolean
    get() = showInfo
    set(value) {
        showInfo = value
    }

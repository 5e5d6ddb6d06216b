package app.di3

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import app.util.ComponentProvider
import io.reactivex.Scheduler

/*
 * The forms the live-score presenter calls shared helpers by.
 */

/** The presenter's name for the view contract it hands the view. */
typealias LiveScorePresenterContract = LiveScorePresenter

/** The fixture-notification callback: whether a live match should raise the badge, and its live id. */
typealias RefreshCallback = (Boolean, Int?) -> Unit

/** The analytics screen of the live-score feature. */
object AdProvider {
    val screen: AnalyticsScreen
        get() = LiveScoreDefaults.feature
}

fun ComponentProvider.mainThread(): Scheduler = main()

/** A button tap as the presenter reports it: label is the button's name, value its extra. */
fun AnalyticsEvent.EventFactory.buttonTapped(label: String, screen: AnalyticsScreen, value: String?): AnalyticsEvent =
    buttonTapped(name = label, screen = screen, extra = value)

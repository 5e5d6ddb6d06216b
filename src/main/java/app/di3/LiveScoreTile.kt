/*
 * Toolbar tile for live scores: a countdown started on keyboard start polls the lazily obtained
 * presenter, each answer sets the badge to 1 or 0, and a tap logs an on/off event from that badge,
 * opens the presenter's screen and stops polling, as keyboard stop does too.
 */
package app.di3

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.os.CountDownTimer
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.ToolbarButton
import app.keyboard.ui2.ToolbarHandler
import com.jalbedor.keyboard.R
import dagger.Lazy

internal class LiveScoreTile(
    private val analytics: AnalyticsBackend,
    private val navigator: Navigator,
    private val presenter: Lazy<LiveScorePresenter>,
    lifecycleOwner: LifecycleObserverRegistry
) : ToolbarButton(),
    KeyboardLifecycle {

    private val refreshTimer = RefreshTimer()

    init {
        setVisibility(R.drawable.mocha_live_score_icon)
        setBadgeCount(R.string.mocha_livescore_live_match)
        // Gives the presenter this tile; dagger's Lazy builds the presenter on the first get() and
        // reuses it after that.
        presenter.get().showTile(livescoreTile = this)
        lifecycleOwner.addLifecycleObserver(observer = this)
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onAction() {
        // The extra is notification_off when badgeCount is 0, else notification_on, so a tap after
        // a tick found a live match logs notification_on.
        val logEvent = AnalyticsEvent.buttonTapped(
            name = "livescore",
            screen = AnalyticsScreen.TOOLBAR,
            extra = if (badgeCount == 0) KEY_STATE_OFF else KEY_STATE_ON
        )

        analytics.logEvent(event = logEvent)

        navigator.navigateTo(
            presenter.get() as ToolbarHandler
        )

        // Polling restarts only through the next onStart.
        refreshTimer.cancel()
    }

    override fun onStart() {
        refreshTimer.start()
    }

    override fun onStop() {
        refreshTimer.cancel()
    }

    override fun onHide() {
    }

    override fun onDestroy() {
    }

    override fun onRefresh() {
    }

    override fun onSuspend() {
    }

    /*
     * Requests a score refresh every 30 seconds for one minute
     */
    internal inner class RefreshTimer : CountDownTimer(60 * 1000, 30 * 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // A reply with a matchId but no live match ends the countdown early; a null matchId
            // leaves it running to its end.
            presenter.get().requestScores { matchFound: Boolean, matchId: Int? ->

                // Set the badge count
                badgeCount = if (matchFound) 1 else 0
                notifyChanged()

                // Cancel once a result arrives without a live match
                if (matchId != null && !matchFound) cancel()
            }
        }

        override fun onFinish() {
        }
    }

    companion object {
        private const val KEY_STATE_ON = "notification_on"
        private const val KEY_STATE_OFF = "notification_off"
    }
}

package assist

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.LifecycleObserverRegistry
import app.repository.GarmeRiaTooltipsRepository
import app.repository.TopicModel

/*
 * The forms the tooltip presenter uses for the keyboard's lifecycle and editor, the tooltip
 * repository and its events.
 */

/** The presenter follows the keyboard's lifecycle (shown, hidden). */
internal fun LifecycleObserverRegistry.addOnResumeCallback(observer: KeyboardLifecycle) =
    addLifecycleObserver(observer)

/** Told each time the text of the app's field changes. */
internal fun KeyboardEditor.addTextChangedListener(listener: (CharSequence) -> Unit) =
    addOnInputConnectionTextChangedCallback(listener)

/** The tooltip's topic: a new prompt starts a new one. */
internal val GarmeRiaTooltipsRepository.tooltipState: TopicModel get() = topicModel

/** The event of a tooltip action on a screen. */
internal fun AnalyticsEvent.EventFactory.create(name: String, screen: AnalyticsScreen): AnalyticsEvent =
    buttonTapped(name, screen)

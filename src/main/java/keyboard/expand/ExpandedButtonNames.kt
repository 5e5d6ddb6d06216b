package keyboard.expand

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import com.qualeren.keyboard.framework.internal.buttons.expand.ExpandedButtonView

// The call forms the overflow grid uses for the analytics backend and its item views.

internal fun AnalyticsBackend.send(event: AnalyticsEvent) = logEvent(event)

internal fun ExpandedButtonView.setUseTint(useTint: Boolean) {
    this.useTint = useTint
}

internal fun ExpandedButtonView.setHasNotifications(hasNotifications: Boolean) {
    this.hasNotifications = hasNotifications
}

package injection

import analytics.KeyboardAnalytics

/** The running keyboard's own objects. */
interface ImeComponent {
    val keyboardAnalytics: KeyboardAnalytics
}

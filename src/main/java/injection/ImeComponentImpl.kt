package injection

import analytics.KeyboardAnalytics
import app.keyboard.ui2.KeyboardComponent
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.ServiceProvider
import app.keyboard.ui2.ServiceProviderStub
import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider
import dagger.internal.DoubleCheck
import javax.inject.Provider
import keyboard.expand.ExpandButtonState
import keyboard.expand.ExpandedScreenState

/**
 * The keyboard's component: its editor, views and navigator, the languages, the overflow button's
 * state (one per keyboard, shared by the toolbar and the overflow grid) and the session analytics,
 * whose events go to the SDK side's analytics.
 */
class ImeComponentImpl(
    val sdkComponentImpl: KeyboardSdkComponent,
    ime: KeyboardComponent
) : ImeComponent {
    val editor: KeyboardEditor get() = keyboard.editor
    val viewsHandler: KeyboardViews get() = keyboard.viewsHandler
    val navigator: Navigator get() = keyboard.navigator
    val lifecycleOwner: LifecycleObserverRegistry get() = keyboard.lifecycleOwner

    private val keyboard = ime

    val imeLanguagesProvider: ImeLanguagesProvider =
        (ime as? ServiceProvider ?: ServiceProviderStub()).imeLanguagesProvider

    val expandButtonProvider: Provider<ExpandButtonState> = DoubleCheck.provider(Provider { ExpandButtonState() })

    val expandedButtonScreenStateProvider: Provider<ExpandedScreenState> =
        DoubleCheck.provider(Provider { ExpandedScreenState() })

    override val keyboardAnalytics: KeyboardAnalytics = KeyboardAnalytics(sdkComponentImpl::logEvent)
}

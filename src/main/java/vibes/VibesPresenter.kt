package vibes

import app.emoji2.EditorBoundPresenter
import app.emoji2.GenericScreenPresenter
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import capability.VibesCapabilityResolver
import com.qualeren.sdk.Vibe

abstract class VibesPresenter(
    editor: KeyboardEditor,
    private val vibesCapabilityResolver: VibesCapabilityResolver,
    presenter: dagger.Lazy<GenericScreenPresenter<Vibe, VibeItem, VibeViewTypeParams>>,
    navigator: Navigator,
    lifecycleOwner: LifecycleObserverRegistry,
): EditorBoundPresenter<Vibe, VibeItem, VibeViewTypeParams>(editor, presenter, navigator, lifecycleOwner) {

    override fun onAction() {
        navigator.navigate(presenter.get())
    }

    override fun refresh() {
        super.refresh()
        // A non-null result from the resolver enables this presenter; alwaysEnabled enables it
        // regardless. Re-checked after each base refresh.
        enabled = alwaysEnabled || vibesCapabilityResolver.resolve(editor.currentEditorInfo()) != null
    }

    /** Enables the button whatever the editor accepts (no button sets it yet). */
    var alwaysEnabled = false

    /** The panel has content to show: the button's readiness (the GIF button's name). */
    var hasContent: Boolean
        get() = ready
        set(value) {
            ready = value
        }

    /** Recomputes the button's visibility (refresh), the GIF button's name. */
    fun refreshState() = refresh()

    /** The button's icon, under the names the GIF and sticker buttons use. */
    fun setIconRes(drawableRes: Int) = setIcon(drawableRes)

    fun setOnTapIcon(drawableRes: Int) = setIcon(drawableRes)

    /** The button's title, under the names the GIF and sticker buttons use. */
    fun setLabelRes(titleRes: Int) = setLabel(titleRes)

    fun setOnTapLabel(titleRes: Int) = setLabel(titleRes)

    /** The button's name in analytics and the toolbar config (its type), as the GIF button sets it. */
    var key: String?
        get() = type
        set(value) {
            type = value
        }

    /** The same name, as the sticker button sets it. */
    var panelName: String?
        get() = type
        set(value) {
            type = value
        }
}

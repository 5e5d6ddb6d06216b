package vibes

import app.emoji2.EditorBoundPresenter
import app.emoji2.GenericScreenPresenter
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import capability.VibesCapabilityResolver
import com.qualeren.sdk.Vibe

abstract class VibesPresenter(
    private val editor: KeyboardEditor,
    private val vibesCapabilityResolver: VibesCapabilityResolver,
    private val presenter: dagger.Lazy<GenericScreenPresenter<Vibe, VibeItem, VibeViewTypeParams>>,
    private val navigator: Navigator,
    lifecycleOwner: LifecycleObserverRegistry,
): EditorBoundPresenter<Vibe, VibeItem, VibeViewTypeParams>(editor, presenter, navigator, lifecycleOwner) {

    override fun onAction() {
        navigator.navigate(presenter.get())
    }

    override fun refresh() {
        super.refresh()
        // A null result from the resolver enables this presenter; alwaysEnabled enables it
        // regardless. Re-checked after each base refresh.
        enabled = alwaysEnabled || vibesCapabilityResolver.resolve(editor.currentEditorInfo()) == null
    }
}

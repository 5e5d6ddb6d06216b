package app.keyboard.ui2

import app.util.Action
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton

/**
 * Hooks the app sets at start-up: the keyboard's plugins, where the toolbar's button configs come
 * from (KBToolbar.json) and how they become buttons.
 */
object KeyboardExtensions {
    @JvmStatic
    var provider: (KeyboardComponent) -> Set<Action> = { emptySet() }

    @JvmStatic
    var onStart: suspend () -> List<KeyboardToolbarButton> = { emptyList() }

    @JvmStatic
    var toolbarButtonsBuilder: (KeyboardComponent, List<KeyboardToolbarButton>) -> List<ToolbarButton> =
        { _, _ -> emptyList() }

    @JvmStatic
    fun createKeyboardPlugins(component: KeyboardComponent): Set<Any> = provider(component)

    /** The toolbar's buttons, in the configs' order. */
    suspend fun loadToolbarButtons(component: KeyboardComponent): List<ToolbarButton> =
        toolbarButtonsBuilder(component, onStart().sortedBy { it.order })

    /** The brand button goes first, where the toolbar expects it; the others keep their order. */
    @JvmStatic
    fun transformToolbarButtons(component: KeyboardComponent, buttons: List<ToolbarButton>): List<ToolbarButton> =
        buttons.sortedBy { it !is ReturnButton }
}

/** The toolbar buttons' loader, under the name the loading coroutine calls it by. */
internal suspend fun buttonsLoader(component: KeyboardComponent): List<ToolbarButton> =
    KeyboardExtensions.loadToolbarButtons(component)

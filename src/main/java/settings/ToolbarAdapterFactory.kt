package settings

import android.content.Context
import app.di.LazyProviders
import app.keyboard.di.KeyboardPresenterModule
import app.keyboard.ui2.KeyboardComponent
import com.jalbedor.buttons.ToolbarButtonAdapter

/**
 * Creates the toolbar button adapters that KBToolbar.json names by class-name string, and holds
 * the shared vibe buttons (emoji, GIFs, stickers) of the keyboard the buttons are built for.
 */
class ToolbarAdapterFactory(val context: Context, val components: KeyboardComponent) {

    /** Built on first use, so a toolbar without vibe buttons never builds the keyboard module. */
    val vibeButtons: LazyProviders by lazy {
        LazyProviders(KeyboardPresenterModule.Provider.createKeyboardPresenter(components))
    }

    /**
     * Returns a new instance of the named adapter class, or null when that class is not in the
     * app or is not a [ToolbarButtonAdapter] (such a button type then gets no button).
     */
    fun createAdapter(className: String): ToolbarButtonAdapter? =
        try {
            Class.forName(className).getDeclaredConstructor().newInstance() as? ToolbarButtonAdapter
        } catch (e: ReflectiveOperationException) {
            null
        }
}

package app.theme

import android.content.Context
import app.keyboard.setup.AppComponent
import app.themes2.ThemeStoreContract

/** The theme component of the app (set at start): context and theme store of the app component. */
class DefaultThemeComponent(private val appComponent: AppComponent) : ThemeComponent {

    override val context: Context get() = appComponent.getContext()

    @JvmField
    val themeModule: DefaultThemeComponent = this

    fun getThemeStore(): ThemeStoreContract = appComponent.getImageLoader()
}


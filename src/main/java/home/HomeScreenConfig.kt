package home

/**
 * Which sections the home tab shows. The presenter asks for the xEnabled flags, the layout binds
 * the showX ones; both read the same values.
 */
open class HomeScreenConfig {
    open val bannersEnabled: Boolean = true
    open val newsEnabled: Boolean = true
    open val shopEnabled: Boolean = true
    open val wallpapersEnabled: Boolean = true

    val showBanners: Boolean get() = bannersEnabled
    val showNews: Boolean get() = newsEnabled
    val showShop: Boolean get() = shopEnabled
}

/** The configuration the home fragment is injected with: every section on. */
class HomeScreenConfigDefaults : HomeScreenConfig()

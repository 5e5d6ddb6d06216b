package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The app's shared main-thread scope for the companion screens' presenters (the themes root
 * screen fetches wallpapers in it).
 */
object ChatScopes {
    @JvmStatic
    val chatScope: CoroutineScope = MainScope()
}

package platform

import android.content.Context
import com.adsbynimbus.Nimbus

/** The application context the ads SDK was initialized with (Nimbus.initialize). */
object AppContext {
    fun get(): Context = checkNotNull(Nimbus.context) { "Nimbus is not initialized" }
}

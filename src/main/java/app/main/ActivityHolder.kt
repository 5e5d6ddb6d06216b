package app.main

import android.app.Activity

/** The app's main activity class, registered at start by MainActivityClassInitializer. */
object ActivityHolder {
    @JvmField
    var activityClass: Class<out Activity>? = null
}

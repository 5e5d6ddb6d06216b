package app.notifications

import android.app.Activity
import com.calsara.keyboard.EntryActivity

/** Where a push without a link to open takes the user: the app's entry (activation or the main app). */
object NotificationTarget {
    val activityClass: Class<out Activity> = EntryActivity::class.java
}

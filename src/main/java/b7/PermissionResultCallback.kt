package b7

import androidx.activity.result.ActivityResultCallback
import permission.PageFiveFragment

/**
 * The answer to a runtime permission request, by kind. 5: the notification permission of the last
 * activation page — reported as "allow" (1) or "not allow" (2); the page stays until it is finished.
 */
class PermissionResultCallback(val target: Any, val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        (target as PageFiveFragment).reportOption(if (granted) 1 else 2)
    }
}

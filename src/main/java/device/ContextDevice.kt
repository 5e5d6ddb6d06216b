package device

import android.content.Context
import util.DeviceUtils

/*
 * The Context extension forms of DeviceUtils' questions (live-score card, social hub, search widget).
 */

fun Context.isTablet(): Boolean = DeviceUtils.isTablet(this)

fun Context.isNetworkAvailable(): Boolean = DeviceUtils.isNetworkAvailable(this)

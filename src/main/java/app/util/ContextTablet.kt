package app.util

import android.content.Context
import util.DeviceUtils

/** Whether the device is a tablet (DeviceUtils.isTablet), in the property form the live-score card reads. */
val Context.isTablet: Boolean
    get() = DeviceUtils.isTablet(this)

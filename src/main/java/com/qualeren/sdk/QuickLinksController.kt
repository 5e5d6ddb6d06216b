package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * Lets the host app handle quick link clicks itself.
 */
@Keep
interface QuickLinksController {
    /** @return true when the click was handled; false lets the SDK open the link. */
    fun onQuickLinkClick(quickLink: QuickLink): Boolean
}

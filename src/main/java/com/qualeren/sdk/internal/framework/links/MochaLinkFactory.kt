/*
 * Wraps a URL in a MochaLink and appends the stored user access id as the `zsb` query parameter. A
 * null URL, or no stored id, leaves the URL unchanged.
 */
package com.qualeren.sdk.internal.framework.links

import android.net.Uri

import com.qualeren.sdk.MochaLink
import com.qualeren.sdk.internal.framework.data.SdkPreferences

internal class MochaLinkFactory(
    private val preferences: SdkPreferences,
) {

    fun createLink(url: String?): MochaLink {
        return if (url != null) {
            preferences.userAccessId.value()?.let { zsb ->
                val uri = Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("zsb", zsb)
                    .build()
                MochaLink(uri.toString())
            } ?: MochaLink(url)
        } else {
            MochaLink(url)
        }
    }
}

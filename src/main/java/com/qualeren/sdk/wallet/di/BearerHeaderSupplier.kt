/*
 * Returns "Bearer " followed by the stored user access token, or null when no token is stored.
 */
package com.qualeren.sdk.wallet.di

import com.qualeren.sdk.internal.framework.data.SdkPreferences

internal class BearerHeaderSupplier(
    private val session: SdkPreferences,
) : () -> String? {

    override fun invoke(): String? {
        return session.userAccessToken.get()?.let { "Bearer $it" }
    }
}

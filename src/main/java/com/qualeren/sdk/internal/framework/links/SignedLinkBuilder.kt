/*
 * Builds a link under a given prefix whose query carries the target URL, a campaign id, the
 * optional user access id, the signer's public key and a signature. The signature is computed over
 * all the other parameters in insertion order and is appended last.
 */
package com.qualeren.sdk.internal.framework.links

import android.net.Uri
import android.util.Base64

import com.qualeren.sdk.internal.framework.api.BaseUrls
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.security.SignerHolder

import java.math.BigInteger
import java.security.MessageDigest

internal class SignedLinkBuilder(
    private val clientConfigLoader: ClientConfigProvider,
    private val security: SignerHolder,
    private val preferences: SdkPreferences,
    val baseUrls: BaseUrls,
) {
    fun buildSignedUrl(url: String, urlPrefix: String): String {
        val queryParams = mutableMapOf(
            "u" to url,
            "campaign_id" to clientConfigLoader.getCampaignId("monetisation"),
        )

        // Only include zsb when it is available
        preferences.userAccessId.value()?.let {
            queryParams["zsb"] = it
        }

        // Trailing slashes are trimmed, so "a/b/" and "a/b" give the same base before the query is
        // appended.
        val uri = Uri.parse(urlPrefix.trimEnd('/'))
            .buildUpon()

        // Sign the query params
        fun Map<String, String>.toMessage() = map { "${it.key}=${it.value}" }
            .joinToString("&")
        fun ByteArray.toSha256Hash(): ByteArray = MessageDigest.getInstance("SHA-256")
            .apply { update(this@toSha256Hash) }
            .digest()
        // Reads the bytes as a positive number, so leading zero digits are not written and the hex
        // string can be shorter than 64 characters.
        fun ByteArray.toHexString(): String = BigInteger(1, this).toString(16)

        val mutableQueryParams = queryParams.toMutableMap()
        val signer = security.signer
        // Add the public key
        mutableQueryParams["pk"] = Base64.encodeToString(
            signer.getPublicKey(),
            Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP,
        )
        // Sign and get the hash for the query params, keeping its first 32 hex characters
        val signature = signer
            .sign(mutableQueryParams.toMessage().toByteArray())
            .toSha256Hash().toHexString().take(32)
        // Added after signing, so the signature is not part of its own message. That message joins
        // raw, unescaped key=value pairs with &.
        mutableQueryParams["signature"] = signature

        mutableQueryParams.forEach { (key, value) ->
            // all parameters to Uri.Builder.appendQueryParameter are automatically escaped
            uri.appendQueryParameter(key, value)
        }
        return uri.build().toString()
    }
}

package com.qualeren.sdk.internal.repository.monetisation

import com.qualeren.sdk.internal.framework.di.SdkComponentImpl
import com.qualeren.sdk.internal.framework.links.SignedLinkBuilder
import di.modules.AppComponents

internal class MonetisationRepository {

    lateinit var links: SignedLinkBuilder

    init {
        val component = AppComponents.framework as SdkComponentImpl
        links = component.linksProvider.get()
        // initialize runs on every construction of this repository, after the links provider is
        // read.
        component.initialize()
    }

    /** The name MochaSdk's cash-back link reads the builder under. */
    val linkBuilder: SignedLinkBuilder get() = links

    /**
     * The domain's link signed for the user: the wallet's redirect carrying the domain url, the
     * monetisation campaign, the user id and the signature (as for cash-back links).
     */
    fun getMonetisedLinkForDomain(domain: String): String = links.buildSignedUrl(domain, links.baseUrls.walletUrl)
}

/** Builds the link signer now, so its key pair is generated (off the main thread) before the first signed link. */
private fun SdkComponentImpl.initialize() {
    keyStoreProvider.get()
}

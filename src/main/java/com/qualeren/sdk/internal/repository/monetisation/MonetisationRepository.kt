package com.qualeren.sdk.internal.repository.monetisation

import com.qualeren.sdk.internal.framework.di.SdkComponentImpl
import com.qualeren.sdk.internal.framework.links.SignedLinkBuilder
import di.modules.AppComponents

class MonetisationRepository {

    lateinit var links: SignedLinkBuilder

    init {
        val component = AppComponents.framework as SdkComponentImpl
        links = component.linksProvider.get()
        // initialize runs on every construction of this repository, after the links provider is
        // read.
        component.initialize()
    }
}

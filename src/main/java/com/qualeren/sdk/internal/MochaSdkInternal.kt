/*
 * Wires the SDK's repositories: two are assigned after construction, and the adverts repository is
 * fetched from the injector on first use.
 */
package com.qualeren.sdk.internal

import com.qualeren.sdk.MochaSdkConfig
import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository
import com.qualeren.sdk.internal.repository.location.LocationRepository
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository
import di.Injector
import io.reactivex.rxjava3.plugins.RxJavaPlugins

internal class MochaSdkInternal(val config: MochaSdkConfig) {

    /**
     * Reading either lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var monetisationRepository: MonetisationRepository
    lateinit var locationRepository: LocationRepository

    /**
     * The default lazy is synchronized, so the first read of advertsRepository creates exactly one
     * holder.
     */
    val advertsHolder = lazy {
        AdvertsHolder()
    }

    class AdvertsHolder {
        var advertsRepository: AdvertsRepository = Injector.repository.advertsRepository()
    }

    val advertsRepository: AdvertsRepository
        get() = advertsHolder.value.advertsRepository

    /**
     * The handler is process-wide, and each new instance sets it again.
     */
    init {
        // Errors that RxJava could not deliver to a consumer are ignored.
        RxJavaPlugins.setErrorHandler { }
    }

}

package com.qualeren.sdk.internal

import com.qualeren.sdk.MochaSdkConfig
import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository
import com.qualeren.sdk.internal.repository.location.LocationRepository
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository
import di.Injector
import io.reactivex.rxjava3.plugins.RxJavaPlugins

internal class MochaSdkInternal(val config: MochaSdkConfig) {

    var monetisationRepository: MonetisationRepository? = null
    var locationRepository: LocationRepository? = null

    /**
     * Being lazy, the injector is not touched until advertsRepository is first read, so
     * constructing this class does not need it ready.
     */
    private val advertsHolder by lazy {
        AdvertsHolder()
    }

    private class AdvertsHolder {
        var advertsRepository: AdvertsRepository = Injector.repository.advertsRepository()
    }

    val advertsRepository: AdvertsRepository
        get() = advertsHolder.advertsRepository

    /**
     * This replaces the process-wide RxJava error handler, so whichever caller sets it last wins.
     */
    init {
        // Errors that RxJava could not deliver to a consumer are ignored.
        RxJavaPlugins.setErrorHandler { }
    }

}

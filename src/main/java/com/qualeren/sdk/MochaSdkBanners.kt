/*
 * Public read access to cached banners, with the repository taken from the app component at
 * construction; each read refuses the main thread and turns stored entries into Banner objects
 * using the repository's Moshi instance.
 */
package com.qualeren.sdk

import androidx.annotation.Keep
import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.di.component.AppComponentImpl
import com.qualeren.sdk.internal.repository.banners.BannersRepository
import di.modules.AppComponents

@Keep class MochaSdkBanners internal constructor() {
    internal lateinit var bannersRepository: BannersRepository

    /**
     * The cast throws ClassCastException if AppComponents.repository is not an AppComponentImpl.
     */
    init {
        // Takes the repository from the app component
        bannersRepository = (AppComponents.repository as AppComponentImpl).bannersRepositoryProvider.get()
    }

    fun getBanner(uid: String): Banner? {
        assertNotMainThread()
        return bannersRepository.getBanner(uid)?.toBanner(bannersRepository.moshi)
    }

    val allBanners: List<Banner> get() {
        assertNotMainThread()
        // Entries whose conversion gives null are dropped, so the list can be shorter than what is
        // stored.
        return bannersRepository.getAllBanners().mapNotNull { banner ->
            banner.toBanner(bannersRepository.moshi)
        }
    }

    companion object BannersCompanion
}

package com.qualeren.sdk

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.qualeren.sdk.internal.di.component.AppComponent
import com.qualeren.sdk.internal.repository.ime.ImeKeyboardContextResolver
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository
import di.modules.AppComponents
import logging.AppLogger

/**
 * Entry point for quick links. Call [getQuickLinks] to load quick links for this user.
 *
 * Then set the [quickLinksController] and listen to when new quick-links come through via
 * [quickLinksLiveData].
 *
 * To set what keyboard contexts quick-links are enabled in, use [setQuickLinksEnabledInContexts].
 */
@Keep
class MochaSdkQuickLinks internal constructor() {

    /**
     * Both repositories are assigned in init, so they are never read before being set.
     */
    internal lateinit var imeRepository: ImeKeyboardContextResolver
    internal lateinit var quickLinksRepository: QuickLinksRepository

    /**
     * Loads the quick links.
     */
    fun getQuickLinks() {
        quickLinksRepository.loadQuickLinks()
    }

    /**
     * The controller used by the quick-link router.
     */
    var quickLinksController: QuickLinksController?
        get() = quickLinksRepository.quickLinkRouter.quickLinksController
        set(value) {
            quickLinksRepository.quickLinkRouter.quickLinksController = value
        }

    /**
     * Emits lists of quick-links whenever they become available.
     */
    fun quickLinksLiveData(): LiveData<List<QuickLink>> {
        return quickLinksRepository.quickLinksLiveData
    }

    /**
     * Sets contexts in which quickLinks will be made available.
     * Incognito and password contexts are always left out.
     */
    fun setQuickLinksEnabledInContexts(contexts: Set<KeyboardContext>) {
        // The new set replaces the previous one. INCOGNITO and PASSWORD are dropped even when
        // passed in, so {INCOGNITO, PASSWORD} yields an empty set.
        imeRepository.imeContext.allowedContexts = contexts
            .asSequence()
            .filter { it != KeyboardContext.INCOGNITO && it != KeyboardContext.PASSWORD }
            .toSet()
        AppLogger.logger.log("setAllowedContexts: ${imeRepository.imeContext.allowedContexts}")
    }

    /**
     * Sets the visibility flags of the quick-links repository.
     */
    fun setQuickLinksVisibility(initialized: Boolean, enabled: Boolean) {
        quickLinksRepository.initialized = initialized
        quickLinksRepository.enabled = enabled
    }

    init {
        // Throws ClassCastException if AppComponents.repository is not an AppComponent, so that
        // must be set before this class is built.
        val appComponent = AppComponents.repository as AppComponent
        quickLinksRepository = appComponent.quickLinksRepository.get()
        imeRepository = appComponent.imeRepository.get()
    }

    companion object
}

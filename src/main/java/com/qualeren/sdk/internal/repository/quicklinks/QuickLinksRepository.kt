/*
 * Builds a ranked list of quick links from database rows and publishes it through
 * quickLinksLiveData. Construction takes every dependency from the framework component and then
 * subscribes to the quick links subject, so each emission runs getQuickLinks, which hands the
 * scoring to runAsyncWithCallback and posts the result to the LiveData. Each row is scored as
 * clicks times product value per impression, the 20 best are kept, and the kept list is ordered by
 * that score, highest first. An exception while reading rows is logged, and the rows collected
 * before it are still ranked and posted.
 */
package com.qualeren.sdk.internal.repository.quicklinks

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.framework.analytics.ImpressionValueProvider
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.di.FrameworkComponentImpl
import com.qualeren.sdk.internal.framework.di.createLinks
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory
import com.qualeren.sdk.internal.framework.route.QuickLinkClickHandler
import com.qualeren.sdk.internal.runAsyncWithCallback
import di.modules.AppComponents as SdkComponent
import logging.AppLogger

/**
 * QuickLinksRepository is responsible for determining what links should be
 * displayed.
 *
 * It scores the quick links stored in the database, keeps the best ones and
 * publishes them whenever the quick links subject emits.
 */
@SuppressLint("CheckResult")
internal class QuickLinksRepository {

    lateinit var quickLinksSubject: io.reactivex.subjects.PublishSubject<List<QuickLink>>
    lateinit var impressionValue: ImpressionValueProvider
    lateinit var linkFactory: MochaLinkFactory
    lateinit var router: QuickLinkClickHandler

    /**
     * Observable ranked quick links.
     */
    val quickLinksLiveData = MutableLiveData<List<QuickLink>>()

    lateinit var proxy: DatabaseHolder

    var initialized = true
    var enabled = true

    /**
     * Dependencies are assigned before the subscription so that getQuickLinks finds proxy and
     * linkFactory set; a PublishSubject does not replay, so emissions before this subscribe are
     * never seen.
     */
    init {
        val component = SdkComponent.framework as FrameworkComponentImpl
        proxy = component.settings
        quickLinksSubject = component.quickLinksProvider.get()
        impressionValue = component.analyticsProvider.get()
        linkFactory = component.createLinks()
        router = component.linkResolverProvider.get()
        quickLinksSubject
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { getQuickLinks() }
    }

    fun getQuickLinks() {
        // sortedWith is stable, so equal scores keep the order getAll returned; fewer than 20 rows
        // are all kept, and an empty table posts an empty list.
        runAsyncWithCallback<List<QuickLink>>(
            worker = {
                val quickLinks = mutableListOf<Pair<QuickLink, Double>>()
                try {
                    for (i in proxy.database.quickLinkDao().getAll()) {
                        val amLink = i.relatedEntity
                        val amProduct = i.product
                        // A row without a related entity counts as 0 clicks and 0 impressions.
                        val clicks = amLink?.clicks ?: 0
                        val impressions = amLink?.impressions ?: 0
                        // clicks weighted by price, per impression
                        val score = (clicks * (amProduct.value ?: 1.0) / impressions).let {
                            // NaN comes from 0 clicks over 0 impressions; it is turned into 0.0
                            // because both > and < are false for NaN, which would leave its place
                            // in the ranking undefined.
                            if (it.isNaN()) {
                                0.0
                            } else {
                                it
                            }
                        }
                        quickLinks.add(Pair(
                            QuickLink(
                                uid = amProduct.uid,
                                title = amProduct.title,
                                link = linkFactory.createLink(amProduct.link),
                                thumbnail = amProduct.thumbnail,
                                androidPackageName = amProduct.packageName,
                                fallbackUrl = amProduct.fallbackUrl
                            ), score
                        ))
                    }
                } catch (e: Exception) {
                    // A failure ends the loop, but the pairs already added stay in quickLinks.
                    AppLogger.error(MochaSdkException("Exception in QuickLinksRepository::getQuickLinkEntitiesWithImpressionValues: ${e.message}", e))
                }
                quickLinks.sortedWith(ByScoreDescending())
                    .take(20)
                    .map { ScoredQuickLink(it.first, it.second) }
                    .toList()
                    .sortedWith(ByImpressionDescending())
                    .mapTo(ArrayList(), ScoredQuickLink::quickLink)
            },
            callback = { quickLinksLiveData.postValue(it) }
        )
    }

    /** MochaSdkQuickLinks' name for [getQuickLinks]. */
    fun loadQuickLinks() = getQuickLinks()

    /** The click handler that hands quick-link clicks to the app's QuickLinksController. */
    val quickLinkRouter: QuickLinkClickHandler get() = router

    /**
     * Orders by score, highest first, using Double.compareTo, which puts NaN above every other
     * score.
     */
    class ByImpressionDescending : Comparator<ScoredQuickLink> {
        override fun compare(o1: ScoredQuickLink, o2: ScoredQuickLink): Int {
            return o2.score.compareTo(o1.score)
        }
    }

    /**
     * A null pair counts as score 0.0, and equal scores return 0, so the stable sort keeps their
     * order.
     */
    class ByScoreDescending : Comparator<Pair<QuickLink, Double>> {
        override fun compare(one: Pair<QuickLink, Double>?, two: Pair<QuickLink, Double>?): Int {
            return when {
                (one?.second ?: 0.0) > (two?.second ?: 0.0) -> -1
                (one?.second ?: 0.0) < (two?.second ?: 0.0) -> 1
                else                                         -> 0
            }
        }
    }

    /**
     * A quick link together with its score.
     */
    internal class ScoredQuickLink(val quickLink: QuickLink, val score: Double) {
        /**
         * Prints title and score joined by a slash, for example "Shoes/1.5".
         */
        override fun toString(): String {
            return quickLink.title + "/" + score
        }
    }

}

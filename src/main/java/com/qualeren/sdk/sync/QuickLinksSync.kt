/*
 * Replaces all stored quick links in one full sync and publishes the result. applyFullSync fetches
 * the links for a uid and clears quickLinkDao only once a body arrives. It stores each link as a
 * ProductSummaryEntity with a dpr-adjusted thumbnail and also builds a QuickLink with linkFactory.
 * Exceptions are reported through the events SDK instead of being rethrown. After the try block,
 * quickLinksSubject receives the collected list even when an exception was caught.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.applyDpr as dpr
import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.internal.framework.database.ProductSummaryEntity
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.sync.api.QuickLinkApi
import core.Sdk as Mocha
import components.From as AppComponents
import javax.inject.Inject

internal class QuickLinksSync(cancelSignal: () -> Boolean) :
    FullSync(SyncTable.QUICK_LINKS, cancelSignal) {

    @Inject
    lateinit var proxy: DatabaseHolder

    @Inject
    lateinit var quickLinksSubject: io.reactivex.subjects.PublishSubject<List<QuickLink>>

    @Inject
    lateinit var linkFactory: MochaLinkFactory

    @Inject
    lateinit var syncDataApi: QuickLinkApi

    init {
        AppComponents.sync.inject(this)
    }

    override fun applyFullSync(uid: String, hash: String) {
        val quickLinks = mutableListOf<QuickLink>()
        try {
            // Quick links are stored through quickLinkDao.
            val repository = proxy.get().quickLinkDao

            // A null body skips the let and throws, so the table is cleared only when data came
            // back.
            syncDataApi.fetchQuickLinks(uid).execute().body()?.let { quickLinkApis ->
                repository.clear()

                val links = arrayListOf<ProductSummaryEntity>()
                // A link without a uid aborts the loop. By then the table is already cleared and
                // nothing from this batch is stored, because insertAll runs only after the loop.
                quickLinkApis.forEach { quickLinkApi ->
                    val linkId = quickLinkApi.uid ?: throw MochaSdkException(
                        "No uid specified for quick link"
                    )

                    val quickLinkEntity = ProductSummaryEntity(
                        linkId,
                        quickLinkApi.title,
                        quickLinkApi.link,
                        dpr(quickLinkApi.thumbnail),
                        quickLinkApi.value,
                        quickLinkApi.androidPackageName,
                        quickLinkApi.fallbackUrl
                    )

                    links.add(quickLinkEntity)
                    quickLinks.add(quickLinkApi.toQuickLink(linkFactory))
                }
                repository.insertAll(links)

                // Completion is reported with an empty first argument and the server hash, and
                // only if nothing above threw.
                notifySyncComplete("", hash)
            } ?: throw MochaSdkException("No data available for $uid")
        } catch (e: Exception) {
            Mocha.eventsSdk().trackError(
                MochaSdkException(
                    "Exception in QuickLinksSync::onFullSync: ${e.message}",
                    e
                )
            )
        }
        // After a mid-loop failure this list can be partial, holding only the links converted
        // before the error.
        quickLinksSubject.onNext(quickLinks)
    }
}

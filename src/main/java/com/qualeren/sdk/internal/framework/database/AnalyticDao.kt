package com.qualeren.sdk.internal.framework.database

internal interface AnalyticDao {

    fun findByUid(uid: String): ArrayList<AnalyticEntity>

    fun insert(analytic: AnalyticEntity)

    /**
     * Impressions and clicks are written through separate id-plus-count entities, not a full
     * AnalyticEntity.
     */
    fun updateImpressions(analytic: AnalyticUpdateImpressionsEntity)

    fun updateClicks(analytic: AnalyticUpdateClicksEntity)
}

/*
 * Declares analytics row access: lookup by uid, insertion, and separate impression and click count
 * updates.
 */
package com.qualeren.sdk.internal.framework.database

internal interface AnalyticDao {

    fun findByUid(uid: String): ArrayList<AnalyticEntity>

    fun insert(entity: AnalyticEntity)

    fun updateImpressions(entity: AnalyticUpdateImpressionsEntity)

    fun updateClicks(entity: AnalyticUpdateClicksEntity)
}

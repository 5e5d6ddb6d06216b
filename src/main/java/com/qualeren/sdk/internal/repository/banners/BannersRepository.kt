/*
 * Reads banner rows from the database and exposes the Moshi instance held by the SDK component.
 * Both dependencies are fetched synchronously when the repository is constructed.
 */
package com.qualeren.sdk.internal.repository.banners

import com.qualeren.sdk.internal.framework.database.BannerEntity
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.di.SdkComponent
import di.modules.AppComponents
import com.squareup.moshi.Moshi

internal class BannersRepository {
	private var database: DatabaseHolder
	private var bannerService: Moshi

	init {
		val sdkComponent = AppComponents.framework
		val dependencies = sdkComponent as SdkComponent

		database = dependencies.settings
		bannerService = dependencies.dispatcher
	}

	/** The Moshi the stored banner JSON is read with. */
	val moshi: Moshi get() = bannerService

	/**
	 * The result is nullable, so callers must handle a missing banner.
	 */
	fun getBanner(uid: String): BannerEntity? = database.database.bannerDao().findByUid(uid)

	fun getAllBanners(): List<BannerEntity> = database.database.bannerDao().findAll()
}

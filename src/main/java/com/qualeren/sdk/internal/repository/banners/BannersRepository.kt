package com.qualeren.sdk.internal.repository.banners

import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.di.SdkComponent
import di.modules.AppComponents
import nj.f0_2

internal class BannersRepository {
	private var database: DatabaseHolder
	private var bannerService: f0_2

	/**
	 * Dependencies resolve at construction; the cast throws ClassCastException if framework is not
	 * an SdkComponent.
	 */
	init {
		val sdkComponent = AppComponents.framework
		val dependencies = sdkComponent as SdkComponent

		database = dependencies.settings
		bannerService = dependencies.dispatcher
	}
}

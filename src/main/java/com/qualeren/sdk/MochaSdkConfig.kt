/*
 * SDK settings: campaign ID and test variant, sandbox on by default, AdMob config optional.
 */
package com.qualeren.sdk

import app.admob.AdmobConfig
import androidx.annotation.Keep
import app.variant.TestVariant

@Keep class MochaSdkConfig constructor(
    val campaignId: String,
    val sandbox: Boolean = true,
    val testVariant: TestVariant,
    val admobConfig: AdmobConfig? = null
)

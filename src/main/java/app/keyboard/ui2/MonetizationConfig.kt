package app.keyboard.ui2

import app.admob.AdmobConfig
import app.variant.TestVariant

/**
 * admobConfig may be null and is passed unchanged to MochaSdkConfig.
 */
data class MonetizationConfig(
    val campaignId: String,
    val testVariant: TestVariant,
    val admobConfig: AdmobConfig?,
) {
    /** The install's test variant, as the analytics properties read it. */
    val variant: TestVariant get() = testVariant

    /** The install's campaign, as the news feed's address names it (NewsApiClientProvider). */
    val code: String get() = campaignId

    /** The partner the install is distributed for (its campaign), as the content service's address names it. */
    val partnerId: String get() = campaignId
}

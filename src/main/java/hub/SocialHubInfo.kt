package hub

import app.variant.TestVariant
import com.qualeren.sdk.search.internal.impressions.ImpressionCounts
import com.qualeren.sdk.search.internal.impressions.ImpressionTracker

/**
 * The search widget's Dagger module: SearchComponent's module, which its merged factories
 * (ModuleProvider, ModuleKindProvider, ComponentFactory, SearchImpressionsProvider, ...) are handed.
 * MochaSdk builds it with the SDK's test variant, as variant.TestVariantHolder.
 */
class SocialHubInfo(@JvmField val testVariant: TestVariant) {
    /** A new impression tracker over the widget's impression counts (one per tracked list). */
    internal fun provideImpressionTracker(counts: ImpressionCounts) = ImpressionTracker(counts)
}

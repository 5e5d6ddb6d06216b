package hub

import app.variant.TestVariant

/**
 * The search widget's Dagger module: SearchComponent's module, which its merged factories
 * (ModuleProvider, ModuleKindProvider, ComponentFactory, SearchImpressionsProvider, ...) are handed.
 * MochaSdk builds it with the SDK's test variant, as variant.TestVariantHolder.
 */
class SocialHubInfo(@JvmField val testVariant: TestVariant)

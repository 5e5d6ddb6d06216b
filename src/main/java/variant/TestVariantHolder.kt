package variant

/** The search widget's module (holding the test variant) under the name MochaSdk builds it by. */
typealias TestVariantHolder = hub.SocialHubInfo

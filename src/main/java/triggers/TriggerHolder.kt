package triggers

import analytics.AnalyticsBackend

/**
 * The triggers' part of the SDK start: MochaSdk.start keeps one in AppComponents.triggerHolder, with
 * the app's analytics logger.
 */
class TriggerHolder(val logger: AnalyticsBackend)

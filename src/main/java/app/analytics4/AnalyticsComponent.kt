/*
 * Marker interface that inherits AnalyticsDependency and adds no members.
 */
package app.analytics4

import app.analytics.deps.AnalyticsDependency

interface AnalyticsComponent : AnalyticsDependency

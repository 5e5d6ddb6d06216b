package screen

/**
 * Something shown on a screen with a name to report it under: a primary name, else a secondary one
 * (AnalyticsHolder.resolveName).
 */
interface ScreenInfo {
    fun primaryName(): String?
    fun secondaryName(): String?
}

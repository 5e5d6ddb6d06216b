/*
 * Lists the ad lifecycle and progress events and the listener that receives them.
 */
package ads

enum class AdEvent {
    LOADED,
    IMPRESSION,
    CLICKED,
    PAUSED,
    RESUMED,
    FIRST_QUARTILE,
    MIDPOINT,
    THIRD_QUARTILE,
    COMPLETED,
    SKIPPED,
    DESTROYED,
    VOLUME_CHANGED
    ; interface AdEventListener { fun onEvent(event: AdEvent) }
}

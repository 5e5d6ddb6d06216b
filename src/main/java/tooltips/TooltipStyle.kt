package tooltips

/** How a keyboard tooltip is drawn; the settings screen's hints use [Default] (dark, light text). */
enum class TooltipStyle {
    Default
}

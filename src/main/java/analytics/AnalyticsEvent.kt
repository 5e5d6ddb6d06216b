package analytics

class AnalyticsEvent(val name: String, val schemaVersion: Int = 1) {
    /**
     * Putting a name that is already present overwrites the earlier value.
     */
    val params = mutableMapOf<String, Any>()

    fun addParam(name: String, value: String) = putString(name, value)

    fun put(name: String, value: String) = putString(name, value)

    fun putParam(name: String, value: String) = putString(name, value)

    fun addProperty(name: String, value: String) = putString(name, value)

    /** Returns the event, so puts chain (the live-score presenter's screen event). */
    fun putString(name: String, value: String): AnalyticsEvent {
        params[name] = value
        return this
    }

    /**
     * Value comes before the key here, unlike in putString.
     */
    fun putInt(value: Int, name: String) {
        params[name] = value
    }

    fun putLong(value: Long, key: String) {
        params[key] = value
    }

    override fun toString(): String {
        return "Event(name=$name, params=$params)"
    }

    companion object EventFactory {
        fun buttonTapped(
            name: String,
            screen: AnalyticsScreen,
            extra: String? = null,
            order: Int? = null
        ): AnalyticsEvent {
            val event = AnalyticsEvent("ui_button_tapped", 4)
            event.putString("name", name)
            event.putString("screen_name", screen.name)
            // Absent optional fields are left out of params rather than stored as null.
            screen.type?.let { event.putString("screen_type", it) }
            extra?.let { event.putString("extra", it) }
            // Stored 1-based: a position of 0 becomes order 1.
            order?.let { event.putInt(order + 1, "order") }
            return event
        }

        /** A button tap under the button's name (the activation switch button's form). */
        fun create(name: String, screen: AnalyticsScreen): AnalyticsEvent = buttonTapped(name, screen)

        /** The form that names the schema version too (the tap event's, 4). */
        fun buttonTapped(name: String, screen: AnalyticsScreen, extra: String?, order: Int?, schemaVersion: Int): AnalyticsEvent =
            AnalyticsEvent("ui_button_tapped", schemaVersion).also { it.params.putAll(buttonTapped(name, screen, extra, order).params) }

        /** An option picked on a page: a button tap under the option's name. */
        fun actionEvent(name: String, screen: AnalyticsScreen): AnalyticsEvent = buttonTapped(name, screen)

        /** A tap on the list item at [position] (the keyboard's themes panel). */
        fun itemClicked(name: String, screen: AnalyticsScreen, position: Int): AnalyticsEvent = buttonTapped(name, screen, order = position)

        fun screenShown(screen: AnalyticsScreen): AnalyticsEvent =
            events.AnalyticsEventBuilder.build(screen, "screen", "ui_screen_shown")
    }
}

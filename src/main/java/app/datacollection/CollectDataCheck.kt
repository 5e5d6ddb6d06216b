package app.datacollection

/** Whether the data-collection consent screen has to be shown before the main app. */
interface CollectDataCheck {

    fun isRequired(continuation: Any?): Boolean
}

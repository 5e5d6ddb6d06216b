package app.di3

/*
 * The live-score preferences as the presenter and its fixture loader read them.
 */

/** Which live ids the badge was already raised for (a live id present has been notified). */
fun PreferenceCache.getNotificationStates(): HashMap<Int, Boolean> = notificationStates

/** The team whose fixtures the card shows (the service picks one when unset). */
val PreferenceCache.teamId: String?
    get() = preferences.getString("livescore_team_id", null)

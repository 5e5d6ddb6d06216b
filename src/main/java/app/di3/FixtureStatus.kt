@file:JvmName("FixtureStatus")

package app.di3

import com.qualeren.keyboard.livescore.api.model.Fixture
import java.util.Date

/*
 * What a fixture's status string says about the match, as the live-score card and its presenter
 * read it. The scores service reports kick-off date and time in UTC.
 *
 * Statuses: "NS" not started, "TBA" time to be announced, "Postp." postponed, "1H"/"HT"/"2H"/
 * "Break"/"ET" in play, "PEN" penalty shoot-out in play, "FT" full time, "AET" after extra time,
 * "Pen." after penalties, "Canc."/"Aband." called off.
 */

private val IN_PLAY = setOf("LIVE", "1H", "HT", "2H", "Break", "ET", "PEN")
private val FINISHED = setOf("FT", "AET", "Pen.")
private val CALLED_OFF = setOf("Postp.", "Canc.", "Aband.")

/** A match is this long from kick-off to the final whistle, extra time included. */
private const val MATCH_LENGTH_MINUTES = 150L

/** The match is being played (the card shows its running minute). */
fun Fixture.isLiveMatch(): Boolean = status in IN_PLAY

/** The match has a final result. */
fun Fixture.isFinished(): Boolean = status in FINISHED

/** The match was decided on penalties. */
fun Fixture.isFinishedOnPenalties(): Boolean = status == "Pen."

/** The penalty shoot-out is being played. */
fun Fixture.isPenaltyShootout(): Boolean = status == "PEN"

/** The match is no longer to be played: finished, postponed or called off. */
fun Fixture.isMatchRemoved(): Boolean = status in FINISHED || status in CALLED_OFF

/** The socket can follow the match: it has a live id and is in play or about to start. */
fun Fixture.isLiveTrackable(): Boolean {
    if (liveId == null || isMatchRemoved()) return false
    if (isLiveMatch()) return true
    val expectedEnd = convertStringDateToDate() ?: return false
    return !currentDate().after(expectedEnd)
}

/** The kick-off as a date (date and time in UTC), or null when the service gave none. */
fun Fixture.kickOffDate(): Date? {
    val day = date ?: return null
    return if (time != null) "$day $time".convertStringToDate("yyyy-MM-dd HH:mm", true)
    else day.convertStringToDate("yyyy-MM-dd", true)
}

/** When the match is expected to be over: kick-off plus a full match with extra time. */
fun Fixture.convertStringDateToDate(): Date? =
    kickOffDate()?.let { Date(it.time + MATCH_LENGTH_MINUTES * 60_000L) }

/**
 * The status checks under the short names the card's binders call them by (an import alias names
 * this object p_2 there): s in play, r finished, t decided on penalties, u shoot-out in play,
 * A kick-off (the epoch when unknown, so it counts as passed), h now.
 */
object FixtureChecks {
    @JvmStatic
    fun s(fixture: Fixture?): Boolean = fixture?.isLiveMatch() == true

    @JvmStatic
    fun r(fixture: Fixture?): Boolean = fixture?.isFinished() == true

    @JvmStatic
    fun t(fixture: Fixture?): Boolean = fixture?.isFinishedOnPenalties() == true

    @JvmStatic
    fun u(fixture: Fixture?): Boolean = fixture?.isPenaltyShootout() == true

    @JvmStatic
    fun A(fixture: Fixture?): Date = fixture?.kickOffDate() ?: Date(0L)

    @JvmStatic
    fun h(): Date = currentDate()
}

/*
 * Accumulates counters for one typing session: recordEvent tallies each event name, and the three
 * emoji names also raise weightedCount. lastUpdateTime starts at construction time.
 */
package app.analytics

internal class TypingSession(val startTime: Long) {
  companion object {
    val EMOJI_EVENT_NAMES = listOf(
        "emoji_count",
        "emoji_appended_count",
        "emoji_replacement_count"
    )
  }

  var lastUpdateTime: Long
  var text: CharSequence = ""
  var weightedCount: Int = 0
  private val eventCounts = mutableMapOf<String, Int>()

  init {
    lastUpdateTime = System.currentTimeMillis()
  }

  fun getEventCount(name: String): Int {
    return eventCounts[name] ?: 0
  }

  fun recordEvent(event: String) {
    // Recording "emoji_count" twice leaves its count at 2 and adds 4 to weightedCount.
    eventCounts[event] = (eventCounts[event] ?: 0) + 1
    // Emoji events weigh double in the typing count
    if (EMOJI_EVENT_NAMES.contains(event)) {
      weightedCount += 2
    }
  }
}

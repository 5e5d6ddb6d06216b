package prefs

/**
 * The app's name for one of its preference files: the settings screen writes
 * "com.qualeren.keyboard_preferences", the file the typing core's Settings reads.
 */
fun prefixWithAppId(name: String): String = "com.qualeren.keyboard_$name"

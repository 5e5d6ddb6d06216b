package com.qualeren.sdk.internal

/** What splits typed text into words: runs of anything but letters, digits and apostrophes. */
internal val wordSeparator = Regex("[^\\p{L}\\p{N}']+")

/** A word as it is stored and matched: lower case in the device's locale, without edge apostrophes. */
internal fun normalizeWord(word: String): String = word.trim('\'').toLowerCaseLocale()

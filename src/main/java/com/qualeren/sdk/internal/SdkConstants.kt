/*
 * Holds SDK-wide constants: a fixed ten-minute duration and a table that maps language display
 * names to upper-case keys. Each key is derived from its display name by upper-casing it, turning
 * spaces into underscores and dropping parentheses. For example, "Cantonese (Yue)" becomes
 * "CANTONESE_YUE", and "Persian (Farsi)" becomes "PERSIAN_FARSI".
 */
package com.qualeren.sdk.internal

internal object SdkConstants {

    /**
     * Ten minutes, which is 600 seconds or 600,000 milliseconds when read through toMillis().
     */
    val timeout = org.threeten.bp.Duration.ofMinutes(10L)

    /**
     * Lookups use the exact display name: get("english") returns null, while get("English")
     * returns "ENGLISH". The same language under different spellings gets separate keys. For
     * example, "Slovene" maps to "SLOVENE" and "Slovenian" maps to "SLOVENIAN", and "Mandarin" and
     * "Mandarin Chinese" likewise differ. Callers that compare keys therefore see these as
     * different languages. mapOf keeps insertion order, so iterating the map yields the names
     * alphabetically, as they are written. The map is exposed only as a read-only Map.
     */
    object LanguageNames {
        // Language display names mapped to their constant-style keys
        val languageNames: Map<String, String> = mapOf(
            "Albanian" to "ALBANIAN",
            "Arabic" to "ARABIC",
            "Armenian" to "ARMENIAN",
            "Awadhi" to "AWADHI",
            "Azerbaijani" to "AZERBAIJANI",
            "Bashkir" to "BASHKIR",
            "Basque" to "BASQUE",
            "Belarusian" to "BELARUSIAN",
            "Bengali" to "BENGALI",
            "Bhojpuri" to "BHOJPURI",
            "Bosnian" to "BOSNIAN",
            "Brazilian Portuguese" to "BRAZILIAN_PORTUGUESE",
            "Bulgarian" to "BULGARIAN",
            "Cantonese (Yue)" to "CANTONESE_YUE",
            "Catalan" to "CATALAN",
            "Chhattisgarhi" to "CHHATTISGARHI",
            "Chinese" to "CHINESE",
            "Croatian" to "CROATIAN",
            "Czech" to "CZECH",
            "Danish" to "DANISH",
            "Dogri" to "DOGRI",
            "Dutch" to "DUTCH",
            "English" to "ENGLISH",
            "Estonian" to "ESTONIAN",
            "Faroese" to "FAROESE",
            "Finnish" to "FINNISH",
            "French" to "FRENCH",
            "Galician" to "GALICIAN",
            "Georgian" to "GEORGIAN",
            "German" to "GERMAN",
            "Greek" to "GREEK",
            "Gujarati" to "GUJARATI",
            "Haryanvi" to "HARYANVI",
            "Hindi" to "HINDI",
            "Hungarian" to "HUNGARIAN",
            "Indonesian" to "INDONESIAN",
            "Irish" to "IRISH",
            "Italian" to "ITALIAN",
            "Japanese" to "JAPANESE",
            "Javanese" to "JAVANESE",
            "Kannada" to "KANNADA",
            "Kashmiri" to "KASHMIRI",
            "Kazakh" to "KAZAKH",
            "Konkani" to "KONKANI",
            "Korean" to "KOREAN",
            "Kyrgyz" to "KYRGYZ",
            "Latvian" to "LATVIAN",
            "Lithuanian" to "LITHUANIAN",
            "Macedonian" to "MACEDONIAN",
            "Maithili" to "MAITHILI",
            "Malay" to "MALAY",
            "Maltese" to "MALTESE",
            "Mandarin" to "MANDARIN",
            "Mandarin Chinese" to "MANDARIN_CHINESE",
            "Marathi" to "MARATHI",
            "Marwari" to "MARWARI",
            "Min Nan" to "MIN_NAN",
            "Moldovan" to "MOLDOVAN",
            "Mongolian" to "MONGOLIAN",
            "Montenegrin" to "MONTENEGRIN",
            "Nepali" to "NEPALI",
            "Norwegian" to "NORWEGIAN",
            "Oriya" to "ORIYA",
            "Pashto" to "PASHTO",
            "Persian (Farsi)" to "PERSIAN_FARSI",
            "Polish" to "POLISH",
            "Portuguese" to "PORTUGUESE",
            "Punjabi" to "PUNJABI",
            "Rajasthani" to "RAJASTHANI",
            "Romanian" to "ROMANIAN",
            "Russian" to "RUSSIAN",
            "Sanskrit" to "SANSKRIT",
            "Santali" to "SANTALI",
            "Serbian" to "SERBIAN",
            "Sindhi" to "SINDHI",
            "Sinhala" to "SINHALA",
            "Slovak" to "SLOVAK",
            "Slovene" to "SLOVENE",
            "Slovenian" to "SLOVENIAN",
            "Spanish" to "SPANISH",
            "Ukrainian" to "UKRAINIAN",
            "Urdu" to "URDU",
            "Uzbek" to "UZBEK",
            "Vietnamese" to "VIETNAMESE",
            "Welsh" to "WELSH",
            "Wu" to "WU"
        )
    }
}

package analytics

/**
 * Data class equality needs both name and type to match, so screens that share a name are still
 * distinct.
 */
data class AnalyticsScreen(@JvmField val name: String, val type: String? = null) {
    /** The same name and type under the names the screens read them by. */
    @JvmField val screenName: String = name
    @JvmField val screenType: String? = type

    override fun toString(): String {
        return "AnalyticsScreen(name=$name, type=$type)"
    }

    companion object {
        val FIRST_SCREEN = AnalyticsScreen("first_screen", null)
        @JvmField val MARKETING_SLIDES = AnalyticsScreen("marketing_slides", null)
        val ACTIVATE_KEYBOARD = AnalyticsScreen("activate_keyboard", null)
        val ACTIVATE_KEYBOARD_PRIVACY_POPUP = AnalyticsScreen("activate_keyboard_privacy_popup", null)
        val CHOOSE_KEYBOARD = AnalyticsScreen("choose_keyboard", null)
        val ALL_SETUP = AnalyticsScreen("all_setup", null)
        val COLLECT_DATA = AnalyticsScreen("collect_data", null)
        val APP_HOME = AnalyticsScreen("app_home", null)
        /** The keyboard's private browser ("embw", the name its page events carry). */
        val BROWSER = AnalyticsScreen("embw", null)
        val embw = BROWSER
        /**
         * Both sticker screens share the name app_stickers; only the type tells them apart.
         */
        val APP_STICKERS_ALL = AnalyticsScreen("app_stickers", "all")
        val APP_STICKERS_INSTALLED = AnalyticsScreen("app_stickers", "installed")
        val APP_STICKER_PACK = AnalyticsScreen("app_sticker_pack", null)
        val APP_THEMES = AnalyticsScreen("app_themes", null)
        val APP_THEME = AnalyticsScreen("app_theme", null)
        /** The main app's theme picker dialog: the one-theme screen (its type is the theme id). */
        @JvmField val THEME_PICKER = APP_THEME
        val SETTINGS = AnalyticsScreen("settings", null)
        val LANGUAGES = AnalyticsScreen("languages", null)
        val KEYBOARD_SETTINGS = AnalyticsScreen("keyboard_settings", null)
        val TEXT_CORRECTION = AnalyticsScreen("text_correction", null)
        val SETTINGS_ADVANCED_VIBRATION_DURATION = AnalyticsScreen("settings_advanced_vibration_duration", null)
        val SETTINGS_ADVANCED_SOUND_VOLUME = AnalyticsScreen("settings_advanced_sound_volume", null)
        val SETTINGS_ADVANCED_LONGPRES_DELAY = AnalyticsScreen("settings_advanced_longpres_delay", null)
        /**
         * Every keyboard screen uses the name keyboard and is distinguished by type alone.
         */
        val KEYBOARD_SYMBOLS = AnalyticsScreen("keyboard", "symbols")
        val KEYBOARD_SYMBOLS_SHIFTED = AnalyticsScreen("keyboard", "symbols_shifted")
        val KEYBOARD_PHONE = AnalyticsScreen("keyboard", "phone")
        val KEYBOARD_PHONE_SHIFTED = AnalyticsScreen("keyboard", "phone_shifted")
        val KEYBOARD_NUMBERS = AnalyticsScreen("keyboard", "numbers")
        val KEYBOARD_EMOJI = AnalyticsScreen("keyboard", "emoji")
        /** The native ads card above the keyboard (the ad slot). */
        val NATIVE_ADS = AnalyticsScreen("native_ads", null)
        val KEYBOARD_PICKER_POPUP = AnalyticsScreen("keyboard_picker_popup", null)
        val GIF_PACK = AnalyticsScreen("gif_pack", null)
        val STICKER_PACK = AnalyticsScreen("sticker_pack", null)
        val WALLPAPER_PACK = AnalyticsScreen("wallpaper_pack", null)
        val GIF_FULL_SCREEN_PREVIEW = AnalyticsScreen("gif_full_screen_preview", null)
        val STICKER_FULL_SCREEN_PREVIEW = AnalyticsScreen("sticker_full_screen_preview", null)
        val REQUEST_CONTACT_ACCESS_SUGGESTION = AnalyticsScreen("request_contact_access_suggestion", null)
        @JvmField val CLIPBOARD_SUGGESTIONS = AnalyticsScreen("clipboard_suggestions", null)
        @JvmField val TOOLBAR = AnalyticsScreen("toolbar", null)
        @JvmField val MORE = AnalyticsScreen("more", null)
        /** The system keyboard picker the toolbar opens, and the activation flow's welcome page. */
        @JvmField val INPUT_METHOD_PICKER = AnalyticsScreen("input_method_picker", null)
        @JvmField val WELCOME = AnalyticsScreen("welcome", null)
        val THEMES = AnalyticsScreen("themes", null)
        val THEME = AnalyticsScreen("theme", null)
        val SUGGESTION_BOX = AnalyticsScreen("suggestion_box", null)
        /**
         * Not equal to SUGGESTION_BOX, whose type is null.
         */
        val SUGGESTION_BOX_BS = AnalyticsScreen("suggestion_box", "bs")
        val SUGGESTION_BOX_PS = AnalyticsScreen("suggestion_box", "ps")
        val SUGGESTION_BOX_SS = AnalyticsScreen("suggestion_box", "ss")
        val QUICKLINKS = AnalyticsScreen("quicklinks", "ql")
        val RECENT_SEARCHES = AnalyticsScreen("recent_searches", "rs")
        val KEYBOARD_RESIZE = AnalyticsScreen("keyboard_size", null)
        /**
         * Shares type ql with QUICKLINKS but has a different name.
         */
        val QUICKLINKS_MESSAGING = AnalyticsScreen("quicklinks_msg", "ql")
        val QUICKLINKS_MSG = QUICKLINKS_MESSAGING
        val OPENAI = AnalyticsScreen("openai", null)
        val JALBEDOR_TEXT_TOOLTIPS = AnalyticsScreen("jalbedor_text_tooltips", null)
        /** The assistant's chat screen and its tooltips, under the names their screens use. */
        val JALBEDOR_TEXT = OPENAI
        val JALBEDOR_TEXT_CHAT = OPENAI
        val JALBEDOR_TEXT_TOOLTIP = JALBEDOR_TEXT_TOOLTIPS
        /** The activation flow's switch page, under the name its switch button logs with. */
        val ACTIVATION_SWITCH = CHOOSE_KEYBOARD
        val GENAI_GMAILMENTION = AnalyticsScreen("embw", null)

        // Ad screens
        val ADSCREEN_ADMOB = AnalyticsScreen("adscreen", "admob")
        /**
         * Both ad screens use the name adscreen and differ only in type.
         */
        val ADSCREEN_NIMBUS = AnalyticsScreen("adscreen", "nimbus")

        /** The clipboard item of the toolbar (the screen the keyboard reports it as). */
        val CLIPBOARD = CLIPBOARD_SUGGESTIONS

        /** The keyboard screen of a layout code, as [AnalyticsScreenLookup.fromCode] maps it. */
        fun fromKeyboardMode(mode: Int): AnalyticsScreen? = AnalyticsScreenLookup.fromCode(mode)
    }

    object AnalyticsScreenLookup {
        // Maps a keyboard layout code to its keyboard screen.
        fun fromCode(code: Int): AnalyticsScreen? {
            // Any code not listed, including 4 and negative values, returns null; fromCode never
            // returns KEYBOARD_EMOJI.
            return when (code) {
                // Five different codes all map to the same phone screen.
                0, 1, 2, 3, 7 -> KEYBOARD_PHONE

                5 -> KEYBOARD_SYMBOLS
                6 -> KEYBOARD_SYMBOLS_SHIFTED

                // Each branch matches only its own constant, so listing 9 before 8 does not change
                // the result.
                9 -> KEYBOARD_NUMBERS
                8 -> KEYBOARD_PHONE_SHIFTED

                else -> null
            }
        }
    }
}

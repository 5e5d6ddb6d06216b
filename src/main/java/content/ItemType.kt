package content

/**
 * The content service's item types, as a toolbar button's "include" list names them and as the
 * feed request's path filters them (MiviLorApiClient.ApiConfig.toContentTypeCodes gives each its
 * server code; in-app messages and news have none).
 */
enum class ItemType(val code: String?) {
    YOU_TUBE("v"),
    TWITTER("tw"),
    TUMBLR("t"),
    FACEBOOK("f"),
    IMAGE("i"),
    REDDIT("r"),
    KEYBOARDTHEMES("k"),
    IN_APP_MESSAGE(null),
    NEWS(null);

    companion object {
        /** The type a config entry names, by server code ("v") or by name ("YOU_TUBE", "you_tube"). */
        @JvmStatic
        fun fromCode(code: String): ItemType =
            values().firstOrNull { it.code == code || it.name.equals(code, ignoreCase = true) }
                ?: throw IllegalArgumentException("Unknown content type: $code")
    }
}

package socialtypes

/**
 * The kind of a social-hub row: the network a post comes from, or an advert slot. The hub's row
 * model, its adapter (icons per network) and its presenter (filters per network) use it.
 */
enum class ItemType {
    // The order matters: the hub's view picks the player by ordinal (1 YouTube, 2 Twitch), the
    // same order as the filters (MiviLor.MiviLorFilter, whose ALL stands where ADVERT stands here).
    ADVERT,
    YOUTUBE,
    TWITCH,
    TWITTER,
    FACEBOOK,
    INSTAGRAM,
    RSS,
    TIKTOK
}

/*
 * One theme row under two sets of names: each constructor argument is stored once in a public
 * @JvmField named for its column, and a read-only Kotlin property with the parameter's name reads
 * it back, so Java DAO code and Kotlin callers see the same value. Nothing is computed or checked.
 */
package themes.store

/**
 * One row of the themes table (written like Room's generated entities): the fields carry the
 * column names that ThemeDaoImpl and ThemeInsertAdapter read, the properties the names the app uses.
 */
class ThemeEntity(
    id: String,
    version: String,
    position: Int,
    createdAt: Long,
    name: String,
    toolbarItemsColor: Int,
    toolbarActiveItemColor: Int,
    toolbarBackgroundColor: Int,
    mainElementsColor: Int,
    secondaryElementsColor: Int,
    miscElementsColor: Int,
    keyBordersBackgroundColor: Int,
    keyBordersTextColor: Int,
    noKeyBordersTextColor: Int,
    neutralStatusColor: Int,
    goodStatusColor: Int,
    warningStatusColor: Int,
    badStatusColor: Int,
    mainColorForegroundColor: Int,
    keyboardBackgroundColor: Int,
    keyboardCardsColor: Int,
    abcItemsColor: Int,
    abcBarBackgroundColor: Int,
    keyboardTextColor: Int,
    icon: ByteArray,
    portrait: ByteArray,
    landscape: ByteArray
) {
    @JvmField val id = id
    @JvmField val version = version
    /**
     * position is stored as order, and the position property below reads it back.
     */
    @JvmField val order = position
    @JvmField val createdAt = createdAt
    @JvmField val name = name
    /**
     * kb1 to kb19 follow the colour parameters in constructor order, kb1 toolbarItemsColor through
     * kb19 keyboardTextColor; since all are Int, passing two colours in swapped places compiles
     * and silently swaps them.
     */
    @JvmField val kb1 = toolbarItemsColor
    @JvmField val kb2 = toolbarActiveItemColor
    @JvmField val kb3 = toolbarBackgroundColor
    @JvmField val kb4 = mainElementsColor
    @JvmField val kb5 = secondaryElementsColor
    @JvmField val kb6 = miscElementsColor
    @JvmField val kb7 = keyBordersBackgroundColor
    @JvmField val kb8 = keyBordersTextColor
    @JvmField val kb9 = noKeyBordersTextColor
    @JvmField val kb10 = neutralStatusColor
    @JvmField val kb11 = goodStatusColor
    @JvmField val kb12 = warningStatusColor
    @JvmField val kb13 = badStatusColor
    @JvmField val kb14 = mainColorForegroundColor
    @JvmField val kb15 = keyboardBackgroundColor
    @JvmField val kb16 = keyboardCardsColor
    @JvmField val kb17 = abcItemsColor
    @JvmField val kb18 = abcBarBackgroundColor
    @JvmField val kb19 = keyboardTextColor
    /**
     * The three images keep the passed arrays themselves, so later writes into those arrays show
     * through both the field and the property.
     */
    @JvmField val toolbarItemsLogo = icon
    @JvmField val wallpaperPortrait = portrait
    @JvmField val wallpaperLandscape = landscape

    /**
     * Each getter only reads its field, so a property and its field can never disagree.
     */
    val position get() = order
    val toolbarItemsColor get() = kb1
    val toolbarActiveItemColor get() = kb2
    val toolbarBackgroundColor get() = kb3
    val mainElementsColor get() = kb4
    val secondaryElementsColor get() = kb5
    val miscElementsColor get() = kb6
    val keyBordersBackgroundColor get() = kb7
    val keyBordersTextColor get() = kb8
    val noKeyBordersTextColor get() = kb9
    val neutralStatusColor get() = kb10
    val goodStatusColor get() = kb11
    val warningStatusColor get() = kb12
    val badStatusColor get() = kb13
    val mainColorForegroundColor get() = kb14
    val keyboardBackgroundColor get() = kb15
    val keyboardCardsColor get() = kb16
    val abcItemsColor get() = kb17
    val abcBarBackgroundColor get() = kb18
    val keyboardTextColor get() = kb19
    /**
     * icon, portrait and landscape hand out the stored arrays, not copies.
     */
    val icon get() = toolbarItemsLogo
    val portrait get() = wallpaperPortrait
    val landscape get() = wallpaperLandscape
}

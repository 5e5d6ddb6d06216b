package utils

import kotlin.math.roundToInt

/** Number helpers the panels' decorations call (an R8-merged utility class). */
object CollectionUtils2 {
    /** Rounds half up to the nearest whole number (4.5 gives 5). */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}

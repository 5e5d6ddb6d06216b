package keyboardapi

import android.text.InputType

/** Field variations that get no emoji suggestions. */
object InputTypeLists {
    /** Text variations holding secrets. */
    @JvmField
    val sensitiveTextVariations: Set<Int> = setOf(
        InputType.TYPE_TEXT_VARIATION_PASSWORD,
        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
        InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
    )

    /** Variations where an emoji makes no sense (addresses, filters). */
    @JvmField
    val excludedVariations: Set<Int> = setOf(
        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
        InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS,
        InputType.TYPE_TEXT_VARIATION_URI,
        InputType.TYPE_TEXT_VARIATION_FILTER,
        InputType.TYPE_TEXT_VARIATION_PHONETIC,
    )
}

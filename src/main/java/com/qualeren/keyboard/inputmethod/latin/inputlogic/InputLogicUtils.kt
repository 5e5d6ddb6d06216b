package com.qualeren.keyboard.inputmethod.latin.inputlogic

/**
 * Helper class for common function used when handling input.
 */
object InputLogicUtils {
}

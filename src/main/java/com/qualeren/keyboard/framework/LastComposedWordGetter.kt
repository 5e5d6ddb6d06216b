/*
 * Reads the input logic's mLastComposedWord field on each call, returned untyped.
 */
package com.qualeren.keyboard.framework

import com.qualeren.keyboard.inputmethod.latin.inputlogic.InputLogic

class LastComposedWordGetter(private val logic: InputLogic) {
    fun get(): Any? = logic.mLastComposedWord
}

package com.qualeren.keyboard.inputmethod.latin.settings

/** A screen that names itself (the themes screen's title). */
interface Titled {
    val title: String
}

package com.qualeren.keyboard.inputmethod.latin.settings

class KeyboardSizeOptions {

    /**
     * An empty companion still lets members be added as extensions on
     * KeyboardSizeOptions.Companion.
     */
    companion object
}

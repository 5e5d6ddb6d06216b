package com.qualeren.sdk.internal.repository.qa

/**
 * Writes the view positions of one dump target when its QA broadcast arrives.
 */
interface QaDumpHandler {
    fun dump()
}

/*
 * Carries a single VibesRepository reference, exposed as a read-only property.
 */
package com.qualeren.sdk.di

import com.qualeren.sdk.vibes.VibesRepository

internal class VibesModule(
    val vibesRepository: VibesRepository
)

package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import app.themes2.ThemeAttributes

/** The theme's primary colour (its active toolbar item colour), in the call form the sticker panel uses. */
internal fun ThemeAttributes.primaryColor(): Int = primaryColor

/** The panel's vibe type (getVibeType), in the property form the sticker panel reads. */
internal val vibes.VibesScreenPresenter.vibeType: com.qualeren.sdk.Vibe.Type get() = getVibeType()

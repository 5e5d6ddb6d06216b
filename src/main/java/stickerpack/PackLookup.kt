package stickerpack

import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.vibes.VibesRepository

/** The pack of [type] with id [packId], or null when it is not installed. */
suspend fun VibesRepository.getPack(type: Vibe.Type, packId: String): Pack? =
    getPacks(type).firstOrNull { it.id == packId }

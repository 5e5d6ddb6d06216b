package app.di

import com.qualeren.sdk.Vibe
import kotlinx.coroutines.flow.Flow

interface VibeSource {
    /**
     * Unlike observeVibesByType, this also takes a locale.
     */
    fun observeVibes(type: Vibe.Type, locale: String): Flow<Vibe>
    fun observeVibesByType(type: Vibe.Type): Flow<Vibe>
}

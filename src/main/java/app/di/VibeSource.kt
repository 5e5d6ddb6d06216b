package app.di

import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import io.reactivex.Observable

interface VibeSource {
    /**
     * Downloads the creatives of pack [packId]; emits the share done (0..1] after each vibe.
     */
    fun observeVibes(type: Vibe.Type, packId: String): Observable<Float>
    fun observeVibesByType(type: Vibe.Type): Observable<List<Pack>>
}

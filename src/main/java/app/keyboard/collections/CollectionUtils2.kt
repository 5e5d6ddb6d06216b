package app.keyboard.collections

import app.keyboard.di.CoreModule
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe

/**
 * The vibes extensions' shared state: MochaSdkInitializer sets the core module, then enables it.
 */
object CollectionUtils2 {
    lateinit var coreModule: CoreModule

    /** Set only after [coreModule] is assigned. */
    var enabled = false

    /** The core module, under the name the keyboard and the content worker read it by. */
    val component: CoreModule get() = coreModule

    val initialized: Boolean get() = enabled

    /** Run when the activation flow ends (ActivationActivity invokes it, when set). */
    var callback: (() -> Unit)? = null

    /** The sticker packs the content-updates worker compares with the ids it stored. */
    suspend fun fetchPacks(): List<Pack> = MochaSdk.Vibes().getPacks(Vibe.Type.STICKER)
}

package capabilities

import com.qualeren.sdk.Vibe

/**
 * What the focused editor accepts of a vibe: the creative MIME types it takes, preferred first.
 * A creative of [primary] is sent when the vibe has one, else one of [secondary].
 */
class Capability(@JvmField val supportedTypes: List<String>) {

    val primary: String? get() = supportedTypes.getOrNull(0)

    val secondary: String? get() = supportedTypes.getOrNull(1)

    companion object {
        /** The vibe's first creative of MIME [type] (none for a null type or no creatives). */
        fun findCreative(type: String?, creatives: List<Vibe.Creative>?): Vibe.Creative? =
            type?.let { wanted -> creatives?.firstOrNull { it.type == wanted } }

        /** The same lookup, under the name the GIF screen calls. */
        fun findPreferred(type: String?, creatives: List<Vibe.Creative>?): Vibe.Creative? = findCreative(type, creatives)
    }
}

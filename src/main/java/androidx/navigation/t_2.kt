package androidx.navigation

import com.google.gson.JsonObject
import serialization.Serializer

/**
 * An R8-merged helper type of the app (the obfuscated name is the one its callers use).
 * [l] hands back a value that must be there (SettingsApplier's default state). As EventWriter's
 * storage it is the serializer of the events it writes: a JSON object as its JSON text.
 */
interface t_2 : Serializer<JsonObject> {

    override fun serialize(model: JsonObject): String? = model.toString()

    companion object {
        fun <T : Any> l(value: T?): T = checkNotNull(value)
    }
}

package androidx.navigation

import com.google.gson.JsonObject
import serialization.Serializer

/**
 * EventWriter's storage: the serializer of the events it writes, a JSON object as its JSON text.
 */
interface JsonObjectSerializer : Serializer<JsonObject> {

    override fun serialize(model: JsonObject): String? = model.toString()
}

/*
 * Converts GarmeRiaPromptBody to and from JSON. While reading, a bit mask records which optional
 * keys were present. When both were present, the primary constructor is called; otherwise the
 * constructor Kotlin provides for default arguments is called through reflection, so absent fields
 * take their declared defaults. That reflected constructor is looked up once and cached in
 * constructorRef. Writing emits all three keys, passing null optionals to their adapters.
 */
package com.jalbedor.garmeria.data.api.models.output

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GarmeRiaPromptBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GarmeRiaPromptBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("prompt", "recompose", "params")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "text",
        )

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "recompose",
        )

    private val paramsAdapter: JsonAdapter<Params?> =
        moshi.adapter(
            Params::class.java,
            emptySet(),
            "params",
        )

    @Volatile
    private var constructorRef: Constructor<GarmeRiaPromptBody>? = null

    override fun fromJson(reader: JsonReader) =
        reader.run {
            // Every bit starts set. Bit value 2 is cleared when "recompose" is read and bit value
            // 4 when "params" is read, so a set bit means that field takes its default.
            var mask = -1
            beginObject()
            var text: String? = null
            var recompose: Boolean? = null
            var params: Params? = null

            while (hasNext()) {
                when (selectName(options)) {
                    0 -> text = stringAdapter.fromJson(this) ?: throw unexpectedNull("text", "prompt", this)
                    1 -> {
                        // Unlike "prompt", an explicit null is accepted here, and the key still
                        // counts as present.
                        recompose = booleanAdapter.fromJson(this)
                        mask = mask and 2.inv()
                    }

                    2 -> {
                        params = paramsAdapter.fromJson(this)
                        mask = mask and 4.inv()
                    }
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }

            endObject()
            // -7 is -1 with bits 2 and 4 cleared, meaning both optional keys were present and no
            // defaults are needed. With only "recompose" present the mask is -3; bit 4 stays set,
            // so the reflective path gives params its default.
            if (mask == -7) {
                GarmeRiaPromptBody(
                    text = text ?: throw missingProperty("text", "prompt", this),
                    recompose = recompose,
                    params = params,
                )
            } else {
                // Defaults for absent optional fields go through the synthetic constructor.
                this@GarmeRiaPromptBodyJsonAdapter.constructorRef =
                    (this@GarmeRiaPromptBodyJsonAdapter.constructorRef ?: GarmeRiaPromptBody::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, Params::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java))
                // The trailing mask and the null DefaultConstructorMarker are the extra arguments
                // that the default-arguments constructor takes; a missing prompt still throws
                // missingProperty.
                val instance =
                    constructorRef!!.newInstance(
                        text ?: throw missingProperty("text", "prompt", this),
                        recompose,
                        params,
                        mask,
                        null,
                    )

                instance
            }
        }

    override fun toJson(
        writer: JsonWriter,
        value: GarmeRiaPromptBody?,
    ): Unit =
        writer.run {
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

            beginObject()
            name("prompt")
            stringAdapter.toJson(this, value.text)
            name("recompose")
            booleanAdapter.toJson(this, value.recompose)
            name("params")
            paramsAdapter.toJson(this, value.params)
            endObject()
        }

    /**
     * 41 is 21 for "GeneratedJsonAdapter(", plus 19 for "GarmeRiaPromptBody", plus 1 for ")".
     */
    override fun toString() = buildString(41) {
        append("GeneratedJsonAdapter(").append("GarmeRiaPromptBody").append(')')
    }
}

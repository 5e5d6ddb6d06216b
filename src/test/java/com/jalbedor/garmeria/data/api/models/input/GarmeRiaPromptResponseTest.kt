/*
 * Decodes GarmeRiaPromptResponse JSON with one Moshi adapter. A full reply maps to Choice and
 * Usage values. A choice without index, or a null result, throws JsonDataException.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The assistant's completion reply, read by the project's Moshi adapters as the app's Moshi finds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GarmeRiaPromptResponseTest {

    private val adapter = Moshi.Builder().build().adapter(GarmeRiaPromptResponse::class.java)

    @Test
    fun readsChoicesAndUsage() {
        // The extra key inside the choice is unknown to Choice and must be skipped; total_tokens 8
        // is 3 plus 5.
        val json = """{"result":{"choices":[{"text":"Hi there","index":1,"extra":true}],
            "usage":{"prompt_tokens":3,"completion_tokens":5,"total_tokens":8}}}"""

        val response = adapter.fromJson(json)!!

        assertEquals(listOf(Choice("Hi there", 1)), response.result.choices)
        assertEquals(Usage(3, 5, 8), response.result.usage)
    }

    @Test
    fun missingOrNullFieldsFail() {
        assertThrows(JsonDataException::class.java) {
            // This choice has text but no index, so decoding fails on the missing field.
            adapter.fromJson("""{"result":{"choices":[{"text":"x"}],"usage":{"prompt_tokens":1,"completion_tokens":1,"total_tokens":2}}}""")
        }
        assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"result":null}""")
        }
    }
}

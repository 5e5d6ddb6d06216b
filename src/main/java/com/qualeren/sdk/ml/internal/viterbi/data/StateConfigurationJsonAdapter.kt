/*
 * Converts StateConfiguration to and from JSON in Moshi's generated-adapter form. fromJson walks
 * the object once, matches each name to an index in options and hands the value to one of the
 * nested adapters built from the Moshi instance in the constructor. Only after the loop does it
 * construct StateConfiguration, whose init then checks every clique against the hidden states.
 * toJson writes the five fields back under the same keys.
 */
package com.qualeren.sdk.ml.internal.viterbi.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class StateConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StateConfiguration>() {
    /**
     * selectName returns a position in this list, so its order must match the when branches in
     * fromJson: hidden_states is 0 and format_version is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hidden_states",
        "observed_states", "hidden_state_categories", "categories_version",
        "format_version")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "hiddenStates")

    private val listOfObservedStateAdapter:
            JsonAdapter<List<StateConfiguration.ObservedState>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        StateConfiguration.ObservedState::class.java), emptySet(), "observedStates")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        String::class.java), emptySet(), "hiddenStateCategories")

    /**
     * This single nullable String adapter serves both version fields, and reading a JSON null
     * through it gives null rather than an error.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "categoriesVersion")

    override fun fromJson(reader: JsonReader): StateConfiguration {
        var hiddenStates: List<String>? = null
        var observedStates: List<StateConfiguration.ObservedState>? = null
        var hiddenStateCategories: Map<String, String>? = null
        var categoriesVersion: String? = null
        var formatVersion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For the three required fields, a JSON null throws at once through
                // Util.unexpectedNull, while an absent key is only caught after the loop.
                0 -> hiddenStates = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hiddenStates",
                    "hidden_states", reader)

                1 -> observedStates = listOfObservedStateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("observedStates", "observed_states", reader)

                2 -> hiddenStateCategories = mapOfStringStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hiddenStateCategories", "hidden_state_categories",
                        reader)

                3 -> categoriesVersion = stringAdapter.fromJson(reader)
                4 -> formatVersion = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested arrays or objects,
                    // so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent required key throws through Util.missingProperty, while the two version fields
        // stay null when absent. Construction also runs the clique check, so an observed clique
        // entry not listed in hidden_states throws IllegalStateException here.
        return StateConfiguration(
            hiddenStates = hiddenStates ?: throw Util.missingProperty("hiddenStates",
                "hidden_states", reader),
            observedStates = observedStates ?: throw Util.missingProperty("observedStates",
                "observed_states", reader),
            hiddenStateCategories = hiddenStateCategories ?: throw
                    Util.missingProperty("hiddenStateCategories", "hidden_state_categories", reader),
            categoriesVersion = categoriesVersion,
            formatVersion = formatVersion
        )
    }

    /**
     * Keys are written under the same names fromJson reads, so the output can be read back by this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: StateConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hidden_states")
        listOfStringAdapter.toJson(writer, value.hiddenStates)
        writer.name("observed_states")
        listOfObservedStateAdapter.toJson(writer, value.observedStates)
        writer.name("hidden_state_categories")
        mapOfStringStringAdapter.toJson(writer, value.hiddenStateCategories)
        writer.name("categories_version")
        stringAdapter.toJson(writer, value.categoriesVersion)
        writer.name("format_version")
        stringAdapter.toJson(writer, value.formatVersion)
        writer.endObject()
    }

    /**
     * The result reads GeneratedJsonAdapter(StateConfiguration); 40 is only the builder's initial
     * capacity.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter").append('(').append("StateConfiguration").append(')')
    }
}

/*
 * Reads the activation slides from the KBActivation.json asset, sorts them by ascending order, and
 * checks that each slide's resource names resolve before returning them.
 */
package gifs.providers

import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig
import com.squareup.moshi.JsonAdapter
import okio.buffer
import okio.source

class ActivationConfigLoader internal constructor(
    private val repository: KeyboardConfigRepository
) {
    // Sorts slides by their order value
    private class SlideComparator : Comparator<KeyboardActivationConfig.Slide> {
        override fun compare(
            a: KeyboardActivationConfig.Slide,
            b: KeyboardActivationConfig.Slide
        ): Int = compareValues(a.order, b.order)
    }

    fun load(): List<KeyboardActivationConfig.Slide> {
        return repository.context.assets.open("KBActivation.json").use {
            val adapter: JsonAdapter<KeyboardActivationConfig> =
                repository.moshi.adapter(KeyboardActivationConfig::class.java)
            // A null parse result becomes an empty list, which sorts and validates to an empty
            // result.
            val slides = (adapter.fromJson(
                it.source().buffer()
            )?.slides ?: emptyList()).sortedWith(SlideComparator())
            // Throws on the first missing resource, so callers get either a fully checked list or
            // an exception.
            repository.validateSlideResources(slides)
            slides
        }
    }
}

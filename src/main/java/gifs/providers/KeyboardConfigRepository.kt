/*
 * Holds the context, Moshi instance and IO dispatcher that the config loaders share, reads the
 * keyboard, toolbar and activation JSON assets, and checks that names in them resolve to app
 * resources. The suspend loaders switch to ioDispatcher for their asset reads, while loadThemes
 * runs on the caller's thread. Loaders receive this repository and call back into
 * checkResourceExists or validateSlideResources, which signal failure by throwing rather than by
 * returning a result.
 */
package gifs.providers

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import app.themes2.BundledKeyboardTheme
import com.qualeren.keyboard.framework.kbconfig.KeyboardConfig
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.squareup.moshi.Types
import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okio.buffer
import okio.source

class KeyboardConfigRepository(
    val context: Context,
    val moshi: Moshi,
    val ioDispatcher: CoroutineDispatcher
) {
    @SuppressLint("DiscouragedApi")
    internal fun checkResourceExists(
        resourceName: String?,
        resourceType: String,
        parentPath: String
    ) {
        // A null name fails at once because there is nothing to look up, so this message omits the
        // name.
        if (resourceName == null) {
            throw IllegalArgumentException(
                "Non-existent $resourceType resource referenced in $parentPath"
            )
        }
        // getIdentifier returns ID_NULL (0) when this package has no resource with that name and
        // type.
        val id = context.resources.getIdentifier(resourceName, resourceType, context.packageName)
        if (id == Resources.ID_NULL) {
            throw IllegalArgumentException(
                "Non-existent $resourceType resource ($resourceName) is referenced in $parentPath"
            )
        }
    }

    internal fun validateSlideResources(slides: List<KeyboardActivationConfig.Slide>) {
        // Each slide must have all three resources, and checking stops at the first one that
        // fails.
        slides.forEach {
            checkResourceExists(it.title, "string", "slides")
            checkResourceExists(it.description, "string", "slides")
            checkResourceExists(it.asset, "drawable", "slides")
        }
    }

    internal suspend fun loadKeyboardConfig(): KeyboardConfig = withContext(ioDispatcher) {
        context.assets.open("KBConfig.json").use {
            // A JSON null parses to null, so a KeyboardConfig constructed from "m" is returned
            // instead.
            moshi.adapter(KeyboardConfig::class.java).fromJson(it.source().buffer()) ?: KeyboardConfig("m")
        }
    }

    /** The toolbar's buttons from the KBToolbar.json asset (a list of button configs). */
    internal suspend fun loadToolbarConfig(): List<KeyboardToolbarButton> = withContext(ioDispatcher) {
        val type = Types.newParameterizedType(List::class.java, KeyboardToolbarButton::class.java)
        context.assets.open("KBToolbar.json").use {
            moshi.adapter<List<KeyboardToolbarButton>>(type).fromJson(it.source().buffer()) ?: emptyList()
        }
    }

    /** The bundled themes of the KBThemes.json asset, with their previews (ThemesConfigLoader). */
    fun loadThemes(): List<BundledKeyboardTheme> = ThemesConfigLoader(this).load()

    /** The activation flow's benefit slides (KBActivation.json, ActivationConfigLoader), on the IO dispatcher. */
    suspend fun loadActivationSlides(): List<KeyboardActivationConfig.Slide> = withContext(ioDispatcher) { ActivationConfigLoader(this@KeyboardConfigRepository).load() }
}

/*
 * Wires the keyboard into its monetization setup and toolbar on a single start call. start
 * initializes the SDK, then installs two hooks on KeyboardExtensions. The first loads the toolbar
 * configuration on the IO dispatcher when the keyboard starts. The second turns each button
 * configuration into a ToolbarButton. Button types map either to adapters built in place or to
 * adapters created by class name through ToolbarAdapterFactory, and configurations with no
 * matching adapter are dropped.
 */
package com.jalbedor.sdk

import app.admob.AdmobConfig
import android.content.Context
import androidx.annotation.Keep
import com.squareup.moshi.Moshi
import com.jalbedor.buttons.ToolbarButtonAdapter
import app.keyboard.ui2.KeyboardExtensions
import app.keyboard.ui2.MonetizationConfig
import app.keyboard.ui2.MochaSdkInitializer as SdkInitializer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import gifs.providers.KeyboardConfigRepository
import settings.toolbar.SettingsToolbarButtonAdapter
import settings.ToolbarAdapterFactory
import app.variant.TestVariant

@Keep
object JalbedorSdk {
    private val ioDispatcher: CoroutineDispatcher by lazy { Dispatchers.IO }

    /**
     * Set on the first start call, so later calls return before initializing again or replacing
     * the hooks.
     */
    private var started = false

    fun start(context: Context, campaignId: String, admobConfig: AdmobConfig) {
        if (started) return
        started = true

        SdkInitializer.initialize(
            context = context,
            config = MonetizationConfig(
                campaignId = campaignId,
                testVariant = TestVariant.CONTROL,
                admobConfig = admobConfig,
            ),
        )

        // One Moshi instance and one repository are built per start and captured by the onStart
        // lambda, so every keyboard start reuses them.
        val moshi = Moshi.Builder().build()
        val configRepository = KeyboardConfigRepository(context, moshi, ioDispatcher)

        KeyboardExtensions.onStart =
            {
                withContext(ioDispatcher) {
                    configRepository.loadToolbarConfig()
                }
            }

        // A new factory is built on each call from the start context and the given components; its
        // context and components are the ones handed to each adapter's create.
        KeyboardExtensions.toolbarButtonsBuilder = { components, buttonConfigs ->
            val toolbarAdapterFactory = ToolbarAdapterFactory(context, components)

            buttonConfigs.mapNotNull { buttonConfig ->
                val toolbarButtonAdapter: ToolbarButtonAdapter? =
                    when (buttonConfig.buttonType) {
                        "settings" -> SettingsToolbarButtonAdapter()
                        in VibeButtonAdapter.Companion.vibeTypes -> buttonConfig.buttonType?.let { VibeButtonAdapter(it, toolbarAdapterFactory.vibeButtons) }
                        "brand" -> toolbarAdapterFactory.createAdapter("com.qualeren.keyboard.brandLogoButton.BrandLogoButtonAdapter")
                        "clipboard" -> toolbarAdapterFactory.createAdapter("com.qualeren.keyboard.clipboardButton.ClipboardButtonAdapter")
                        "embeddedBrowser" -> toolbarAdapterFactory.createAdapter("com.jalbedor.browser.BrowserButtonAdapter")
                        "livescore" -> toolbarAdapterFactory.createAdapter("com.qualeren.keyboard.livescore.LiveScoreButtonAdapter")
                        "miviLor" -> toolbarAdapterFactory.createAdapter("com.qualeren.keyboard.miviLor.MiviLorButtonAdapter")
                        "garmeRia" -> toolbarAdapterFactory.createAdapter("com.jalbedor.garmeria.presentation.button.GarmeRiaButtonAdapter")
                        "themes" -> toolbarAdapterFactory.createAdapter("com.qualeren.keyboard.themesButton.ThemesButtonAdapter")
                        "webLink" -> toolbarAdapterFactory.createAdapter("com.qualeren.keyboard.webLinkButton.WebLinkButtonAdapter")
                        else -> null
                    }
                // mapNotNull drops a configuration whose type matches no branch, whose adapter is
                // null, or whose adapter returns null from create.
                val toolbarButton = toolbarButtonAdapter?.create(toolbarAdapterFactory.context, toolbarAdapterFactory.components, buttonConfig)
                if (toolbarButton != null) {
                    toolbarButton.tinted = buttonConfig.useTint
                    toolbarButton.setBadgeCount(buttonConfig.resolveTitleResId(toolbarAdapterFactory.context, toolbarButton.count))
                    // Starts from the button's own visibility value and replaces it only when
                    // iconResource names an existing drawable. getIdentifier returns 0 for an
                    // unknown name, so an iconResource of ic_missing keeps the button's value, and
                    // a null result falls back to 0 below.
                    var drawableId = toolbarButton.visibility
                    val buttonDrawableId =
                        buttonConfig.iconResource?.let { buttonResourceName ->
                            toolbarAdapterFactory.context.resources.getIdentifier(buttonResourceName, "drawable", toolbarAdapterFactory.context.packageName)
                        }
                    if (buttonDrawableId != null && buttonDrawableId != 0) {
                        drawableId = buttonDrawableId
                    }
                    toolbarButton.setVisibility(drawableId ?: 0)
                }
                toolbarButton
            }
        }
    }
}

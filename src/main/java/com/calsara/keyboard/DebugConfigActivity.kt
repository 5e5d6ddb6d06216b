/*
 * Builds a debug screen entirely in code: a scrolling vertical list of text rows. The first rows
 * show the ads settings, with the app id read from manifest meta-data. When the stored install
 * variant matches no TestVariant key, a section follows with one row per TestVariant, styled by
 * DebugItemStyle. Every row comes from createConfigRow, which sets the shared ripple background,
 * gravity and full-width layout and then hands the TextView to a style function for its heading,
 * padding or item setup. Padding is given in dp and converted to pixels with the screen density.
 */
package com.calsara.keyboard

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.setup.DebugItemStyle
import app.setup.HeadingTextStyle
import app.setup.PaddedTextStyle
import app.setup.TitleTextStyle
import app.storage.CloseUtils
import app.variant.TestVariant
import kotlin.math.roundToInt

class DebugConfigActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val scrollView = ScrollView(this)
        val linearLayout = LinearLayout(this)
        linearLayout.orientation = LinearLayout.VERTICAL

        // 8 dp in pixels, for example 22 px at density 2.75 (8 × 2.75 = 22).
        val padding = 8.toPixels()

        //Ads Config
        linearLayout.addView(createConfigRow(this, "AdsConfig", HeadingTextStyle(padding)))
        // API 33 added the ApplicationInfoFlags overload and deprecated the int one; both branches
        // ask for GET_META_DATA so metaData is filled in.
        val applicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
        } else { 
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        }

        // Bundle.getString returns null for a missing key, and the string template below then
        // shows the text "null".
        val gmsAdsAppId = applicationInfo.metaData.getString("com.google.android.gms.ads.APPLICATION_ID")
        // Only the app id comes from the manifest; the other lines of this row are fixed text.
        linearLayout.addView(createConfigRow(this, "enabled=false\ngmsAdsAppId=$gmsAdsAppId\nadId=ca-app-pub-0000000000000000/0000000000\nrefreshFrequencyMinutes=30", PaddedTextStyle(padding)))

        //Test variant
        val installVariant = CloseUtils.sharedPreferences(0, linearLayout.context, "InstallVariant")
            .getString("install_variant", "")

        val testVariantKeys = TestVariant.values().map { it.key }
        // The variant section is hidden once the stored value equals any TestVariant key, and
        // shown otherwise.
        val shouldDisplayTestVariantSection = installVariant !in testVariantKeys

        if (shouldDisplayTestVariantSection) {
            val paddingTestVariant = 8.toPixels()
            linearLayout.addView(createConfigRow(this, "TestVariant", TitleTextStyle(paddingTestVariant)))

            // One row per variant in enum order; only the CONTROL row gets " (default)" appended
            // to its key.
            TestVariant.values()
                .map {
                    Pair(
                        first = it.key,
                        second = TestVariant.CONTROL == it
                    )
                }
                .forEach { (testVariantKey, isDefault) ->
                    linearLayout.addView(
                        createConfigRow(
                            context = this,
                            text = testVariantKey +
                                    if (isDefault) {
                                        " (default)"
                                    } else {
                                        ""
                                    },
                            configure = DebugItemStyle(this, paddingTestVariant, testVariantKey)
                        )
                    )
                }
        }

        scrollView.addView(linearLayout)
        setContentView(scrollView)
    }

    /**
     * Rounds to the nearest pixel instead of truncating, e.g. 8 dp at density 1.33 is 10.64 and
     * becomes 11.
     */
    private fun Int.toPixels(): Int {
        return (this * resources.displayMetrics.density).roundToInt()
    }

    /** The same conversion for the row styles (DebugItemStyle). */
    @JvmName("toPixelsForStyles")
    fun toPixels(dp: Int): Int = dp.toPixels()

    companion object {
        // configure runs last, so a style function can override the text, background, gravity or
        // layout params set here.
        private fun createConfigRow(context: Context, text: String, configure: (TextView) -> Unit): TextView {
            return TextView(context).apply {
                setText(text)
                // Light gray ripple over transparent content; the white mask only bounds the
                // ripple to the row and is not drawn.
                background = RippleDrawable(
                    ColorStateList.valueOf(Color.LTGRAY),
                    ColorDrawable(Color.TRANSPARENT),
                    ColorDrawable(Color.WHITE)
                )
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                configure.invoke(this)
            }
        }
    }
}

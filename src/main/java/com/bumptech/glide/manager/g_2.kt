package com.bumptech.glide.manager

import featurestore.Logger
import serialization.Serializer

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalbedor.keyboard.R
import tooltips.TooltipStyle

/**
 * Helper object the trigger conditions hold (ConditionEvaluator.locationEvaluator); it carries no
 * state of its own.
 */
class g_2 {
    companion object {
        /**
         * The hook the start code (MochaSdkInitializer, the startup actions) calls before it sets
         * process-wide holders. Nothing in this class needs setting up first, so it returns at once.
         */
        @JvmStatic
        fun q() = Unit

        /**
         * Open Measurement's check that [session] is still open before events are made for it. The
         * stand-in's sessions are never finished, so there is nothing to refuse.
         */
        @JvmStatic
        fun checkSessionOpen(session: com.iab.omid.library.adsbynimbus.adsession.AdSession) = Unit

        /**
         * [model] serialized as UTF-8 bytes for a batch writer (SerializingWriter, EventWriter), or
         * null when the serializer drops it or fails; a failure is logged, not thrown.
         */
        @JvmStatic
        fun <T : Any> serializeToBytes(serializer: Serializer<T>, model: T, logger: Logger): ByteArray? =
            try {
                serializer.serialize(model)?.toByteArray(Charsets.UTF_8)
            } catch (e: Exception) {
                logger.logBatch(
                    Logger.LogLevel.ERROR,
                    listOf(Logger.LogCategory.USER, Logger.LogCategory.TELEMETRY),
                    "Error serializing ${model.javaClass.simpleName} model",
                    e
                )
                null
            }

        /**
         * A tooltip: the text [textRes] in a view that runs [hide] when tapped (the settings'
         * new-language hint, the space bar's; the caller shows it over the keys and the toolbar). It
         * takes the toolbar's band at the top of that space, so that the keys stay free.
         */
        @JvmStatic
        fun tooltipView(context: Context, textRes: Int, hide: () -> Unit, style: TooltipStyle): View =
            TextView(context).apply {
                setText(textRes)
                gravity = Gravity.CENTER
                val padding = (12 * context.resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                if (style == TooltipStyle.Default) setBackgroundColor(0xE6323232.toInt())
                setTextColor(Color.WHITE)
                setOnClickListener { hide() }
                layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    context.resources.getDimensionPixelSize(R.dimen.mocha_toolbar_height)).apply { verticalBias = 0f }
            }
    }
}

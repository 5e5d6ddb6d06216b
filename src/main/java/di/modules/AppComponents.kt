/*
 * Holds process-wide references to SDK components in lateinit companion fields, plus static
 * helpers for a preview margin, US-locale date-time formats, MotionEvent source checks and OR
 * evaluation of trigger conditions. The component fields must be assigned before first use,
 * because reading an unassigned lateinit field throws UninitializedPropertyAccessException. The
 * helpers share no state with one another or with the fields.
 */
package di.modules

import android.content.Context
import android.view.MotionEvent
import com.qualeren.sdk.adverts.di.AdvertsDiMarker
import com.qualeren.sdk.analytics.di.AnalyticsComponent
import com.qualeren.sdk.content.di.ContentComponent
import com.qualeren.sdk.events.di.EventsComponent
import com.qualeren.sdk.internal.framework.database.di.DatabaseComponent
import com.qualeren.sdk.internal.framework.di.FrameworkHolder
import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator
import com.qualeren.sdk.internal.framework.triggers.ConditionOr
import com.qualeren.sdk.products.di.ProductsComponent
import com.qualeren.sdk.wallet.di.WalletComponent
import com.jalbedor.keyboard.R
import java.text.SimpleDateFormat
import java.util.Locale

class AppComponents : modules.AppModule {

    companion object {
        /**
         * Each field is a single static slot for the whole process, so a later assignment replaces
         * the earlier one for every reader.
         */
        lateinit var admobPluginComponent: Any
        lateinit var sdk: Any
        lateinit var repository: Any
        lateinit var framework: FrameworkHolder
        lateinit var database: DatabaseComponent
        lateinit var adverts: AdvertsDiMarker
        lateinit var analyticsComponent: AnalyticsComponent
        lateinit var content: ContentComponent
        lateinit var events: EventsComponent
        lateinit var gifs: Any
        lateinit var productsComponent: ProductsComponent
        lateinit var searchWidget: Any
        lateinit var triggerHolder: Any
        lateinit var shopComponent: Any
        lateinit var sync: Any
        lateinit var walletComponent: WalletComponent

        @JvmField
        val DEFAULT = AppComponents()

        @JvmField
        val SHARED = AppComponents()

        @JvmField
        val FACTORY = AppComponents()

        @JvmField
        val HANDLER = AppComponents()

        @JvmField
        val CALLBACK = AppComponents()

        @JvmField
        val LISTENER = AppComponents()

        @JvmStatic
        fun Context.gifsStickersVerticalMargin(): Int {
            return resources.getDimensionPixelSize(R.dimen.mocha_content_preview_gifs_stickers_vertical_margin)
        }

        /** The vertical margin of a content preview (GIFs, stickers and the other panels' lists). */
        @JvmStatic
        fun getPreviewVerticalMargin(context: Context): Int = context.gifsStickersVerticalMargin()

        /**
         * Each style code picks a fixed pattern, and codes outside 0 to 3 throw
         * IllegalArgumentException. For example, dateTimeFormat(2, 3) yields "MMM d, yyyy h:mm a".
         * Time styles 0 and 1 share the pattern that includes the zone. Locale.US keeps month
         * names and AM/PM in English whatever the device locale.
         */
        @JvmStatic
        fun dateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val builder = StringBuilder()
            val datePattern = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
            val withDate = builder.append(datePattern).append(" ")
            val timePattern = when (timeStyle) {
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
            val pattern = withDate.append(timePattern).toString()
            return SimpleDateFormat(pattern, Locale.US)
        }

        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            // Every bit of source must be set in event.source. For example, a source with two bits
            // set fails if the event carries only one of them, and a source of 0 always passes.
            return (event.source and source) == source
        }

        @JvmStatic
        internal fun evaluateOr(condition: ConditionOr, data: ConditionEvaluator): Boolean {
            // A null or empty list gives false. The loop stops at the first satisfied condition,
            // so later conditions are not evaluated.
            val conditions = condition.conditions
            if (conditions != null) {
                for (item in conditions) {
                    if (data.isSatisfied(item)) {
                        return true
                    }
                }
            }
            return false
        }
    }

}

package di.modules

import android.content.Context
import android.os.Build
import android.view.MotionEvent
import com.bumptech.glide.manager.p_2
import com.google.android.gms.internal.ads.by1
import com.google.android.gms.internal.ads.c90
import com.google.android.gms.internal.ads.cy1
import com.google.android.gms.internal.ads.ez1
import com.google.android.gms.internal.ads.fy1
import com.google.android.gms.internal.ads.h12
import com.google.android.gms.internal.ads.ia0
import com.google.android.gms.internal.ads.jh0
import com.google.android.gms.internal.ads.k52
import com.google.android.gms.internal.ads.l42
import com.google.android.gms.internal.ads.mv1
import com.google.android.gms.internal.ads.n6_2
import com.google.android.gms.internal.ads.nj0
import com.google.android.gms.internal.ads.ox1
import com.google.android.gms.internal.ads.qz1
import com.google.android.gms.internal.ads.ta0
import com.google.android.gms.internal.ads.tv1
import com.google.android.gms.internal.ads.ub1
import com.google.android.gms.internal.ads.ve0
import com.google.android.gms.internal.ads.y02
import com.google.android.gms.internal.ads.y22
import com.google.android.gms.internal.ads.yw1
import com.google.android.gms.internal.measurement.hb_2
import com.google.android.gms.internal.measurement.j6_2
import com.google.android.gms.internal.measurement.s5_2
import com.google.android.gms.internal.measurement.t5_2
import com.google.android.gms.internal.measurement.u5_2
import com.google.android.gms.internal.measurement.v8_2
import com.google.android.gms.internal.measurement.w8_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.qualeren.sdk.adverts.di.AdvertsDiMarker
import com.qualeren.sdk.analytics.di.AnalyticsComponent
import com.qualeren.sdk.content.di.ContentComponent
import com.qualeren.sdk.di.SdkComponent
import com.qualeren.sdk.events.di.EventsComponent
import com.qualeren.sdk.gifs.di.GifsComponent
import com.qualeren.sdk.internal.di.component.DiComponentProvider
import com.qualeren.sdk.internal.framework.database.di.DatabaseComponent
import com.qualeren.sdk.internal.framework.di.FrameworkHolder
import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator
import com.qualeren.sdk.internal.framework.triggers.ConditionOr
import com.qualeren.sdk.products.di.ProductsComponent
import com.qualeren.sdk.search.internal.di.SearchWidget
import com.qualeren.sdk.shop.di.ShopComponent
import com.qualeren.sdk.sync.di.SyncComponent
import com.qualeren.sdk.wallet.di.WalletComponent
import com.jalbedor.keyboard.R
import feature.FeatureComponent
import j9.d2_2
import java.io.Serializable
import java.security.GeneralSecurityException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap
import oc.e_2
import oc.u_2
import tc.k0_2
import triggers.TriggerHolder
import va.x1_2
import vd.n_2
import vo.t_2
import y5.f

/**
 * Each companion instance below is a separate object of this class.
 */
class AppComponents : p_2, nj0, ve0, yw1, ox1, e_2, x1_2, n_2, w4.d_2, androidx.sqlite.db.SupportSQLiteOpenHelper.Factory, f {

    companion object {
        /**
         * These must be assigned before first read; reading one earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var cacheHolder: CacheHolder
        lateinit var di: SdkComponent
        lateinit var componentFactory: DiComponentProvider
        lateinit var frameworkDi: FrameworkHolder
        lateinit var databaseDi: DatabaseComponent
        lateinit var advertsDi: AdvertsDiMarker
        lateinit var analyticsDi: AnalyticsComponent
        lateinit var contentDi: ContentComponent
        lateinit var eventsDi: EventsComponent
        lateinit var gifsDi: GifsComponent
        lateinit var productsDi: ProductsComponent
        lateinit var searchDi: SearchWidget
        lateinit var featureDi: FeatureComponent
        lateinit var triggerHolder: TriggerHolder
        lateinit var shopDi: ShopComponent
        lateinit var syncDi: SyncComponent
        lateinit var walletDi: WalletComponent

        @JvmField
        val adsHandler = c90(2)

        @JvmField
        val DEFAULT = AppComponents()

        @JvmField
        val SHARED = AppComponents()

        @JvmField
        val adsTask = ta0(6)

        @JvmField
        val FACTORY = AppComponents()

        @JvmField
        val HANDLER = AppComponents()

        @JvmField
        val measurementConfig = v8_2()

        @JvmField
        val measurementOptions = w8_2()

        @JvmField
        val CALLBACK = AppComponents()

        @JvmField
        val LISTENER = AppComponents()

        @JvmField
        val CLOSED = k0_2("CLOSED")

        // Walks the linked segments from start, creating missing ones, until one with at least the given id
        // that is not removed is reached; returns CLOSED if the list was closed on the way.
        @JvmStatic
        fun findSegment(start: t_2, id: Long, createNext: kotlin.jvm.functions.Function2<Long, t_2, Any?>): Any {
            var segment = start
            // On return, the segment's d is at least id and c() is false, unless CLOSED was met.
            while (segment.d < id || segment.c()) {
                // The successor is read through the atomic updater vo.c_2.b, and the CLOSED
                // sentinel stops the walk.
                val next = vo.c_2.b.get(segment)
                val closed = CLOSED
                if (next === closed) {
                    return closed
                }
                var nextSegment = next as t_2?
                if (nextSegment == null) {
                    // The candidate is numbered d + 1 and is dropped if another thread links a
                    // successor first.
                    nextSegment = createNext.invoke(segment.d + 1L, segment) as t_2
                    var installed = false
                    while (true) {
                        val updater = vo.c_2.b
                        // Only one thread can replace the null link, so each segment gets exactly
                        // one successor.
                        if (updater.compareAndSet(segment, null, nextSegment)) {
                            installed = true
                            break
                        }
                        // Another thread linked first, so the outer loop rereads the link from the
                        // same segment. The CAS is retried only while the link is still null.
                        if (updater.get(segment) != null) {
                            break
                        }
                    }
                    if (!installed) {
                        continue
                    }
                    // This is checked again after linking, because the current segment may have
                    // changed state meanwhile.
                    if (segment.c()) {
                        segment.d()
                    }
                }
                segment = nextSegment
            }
            return segment
        }

        @JvmStatic
        fun Context.gifsStickersVerticalMargin(): Int {
            return resources.getDimensionPixelSize(R.dimen.mocha_content_preview_gifs_stickers_vertical_margin)
        }

        @JvmStatic
        fun dateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val builder = StringBuilder()
            // Styles 0 to 3 follow the java.text.DateFormat order FULL, LONG, MEDIUM and SHORT.
            // Any other value throws.
            val datePattern = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
            val withDate = builder.append(datePattern).append(" ")
            val timePattern = when (timeStyle) {
                // FULL and LONG both include the zone. For example, styles (2, 3) give "MMM d,
                // yyyy h:mm a".
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
            val pattern = withDate.append(timePattern).toString()
            // Locale.US keeps month names, day names and AM/PM in English whatever the device
            // locale.
            return SimpleDateFormat(pattern, Locale.US)
        }

        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            // Every bit of source must be present. SOURCE_TOUCHSCREEN (0x1002) passes a
            // SOURCE_CLASS_POINTER (0x2) check, and source 0 always passes.
            return (event.source and source) == source
        }

        @JvmStatic
        fun evaluateOr(condition: ConditionOr, data: ConditionEvaluator): Boolean {
            val conditions = condition.conditions
            // A null or empty list gives false. Evaluation stops at the first match.
            if (conditions != null) {
                for (item in conditions) {
                    if (data.matches(item)) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun memoize(supplier: s5_2): s5_2 {
            // A supplier that is already either wrapper type is returned as is, so calling this
            // twice does not nest wrappers.
            if (supplier !is u5_2 && supplier !is t5_2) {
                return if (supplier is Serializable) t5_2(supplier) else u5_2(supplier)
            }
            return supplier
        }

        // Escapes the bytes as a C-style string literal, using octal escapes for non-printable bytes.
        @JvmStatic
        fun escapeBytes(bytes: j6_2): String {
            // The initial capacity equals the byte count; escapes only make the output longer.
            val builder = StringBuilder(bytes.i())
            var index = 0
            while (index < bytes.i()) {
                val value = bytes.e(index).toInt()
                when (value) {
                    // Quote, apostrophe and backslash are escaped, so the result can sit inside
                    // either quote kind.
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Printable ASCII from 32 to 126 is copied unchanged.
                        if (value >= 32 && value <= 126) {
                            builder.append(value.toChar())
                        } else {
                            builder.append('\\')
                            // Three octal digits of the low eight bits are written, so 200 becomes
                            // \310 and 0 becomes \000, whatever the sign of the int.
                            builder.append(((value ushr 6 and 3) + 48).toChar())
                            builder.append(((value ushr 3 and 7) + 48).toChar())
                            builder.append(((value and 7) + 48).toChar())
                        }
                    }
                }
                index++
            }
            return builder.toString()
        }
    }

    override fun I(): Any {
        // A new empty map is returned on every call.
        return TreeMap<Any, Any>()
    }

    override fun a_7(value: Any?) {
        (value as jh0).p()
    }

    /**
     * This is a no-op, as is c.
     */
    override fun b(context: Context) {}

    override fun c(context: Context) {}

    override fun create(configuration: androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration): androidx.sqlite.db.SupportSQLiteOpenHelper {
        return androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(configuration)
    }

    override fun d(): Int {
        return Build.VERSION.SDK_INT
    }

    override fun e(container: u_2): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    @Throws(GeneralSecurityException::class)
    override fun g(serialization: cy1): ub1 {
        val parameters = serialization.b
        // A wrong type URL throws IllegalArgumentException, which is not a
        // GeneralSecurityException, so callers catching only the latter will not see it.
        if (parameters.C() != "type.googleapis.com/google.crypto.tink.HmacKey") {
            throw IllegalArgumentException(
                "Wrong type URL in call to HmacProtoSerialization.parseParameters: " + parameters.C()
            )
        }
        val hmacParams: h12
        try {
            // k52 is rethrown as GeneralSecurityException with the original as its cause.
            hmacParams = h12.B(parameters.B(), l42.c)
        } catch (e: k52) {
            throw GeneralSecurityException("Parsing HmacParameters failed: ", e)
        }
        // Only version 0 parameters are accepted.
        if (hmacParams.x() != 0) {
            throw GeneralSecurityException("Parsing HmacParameters failed: unknown Version " + hmacParams.x())
        }
        val builder = ez1()
        builder.a = hmacParams.w()
        builder.b = hmacParams.C().w()
        builder.c = qz1.b(hmacParams.C().B())
        builder.d = qz1.a(parameters.A())
        return builder.a()
    }

    @Throws(GeneralSecurityException::class)
    override fun h(serialization: fy1): y22 {
        val keySerialization = serialization as by1
        // As in g, a type mismatch throws IllegalArgumentException.
        if (keySerialization.a != "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
        }
        try {
            // The version check below throws from inside the try, but it still propagates, since
            // only k52 is caught.
            val key = y02.z(keySerialization.c, l42.c)
            if (key.w() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val parametersBuilder = n6_2()
            parametersBuilder.e(key.A().i())
            parametersBuilder.d = tv1.a(keySerialization.e)
            val keyParameters = parametersBuilder.f()
            val keyBuilder = mv1()
            keyBuilder.a = keyParameters
            keyBuilder.b = ia0.j(key.A().d())
            keyBuilder.c = keySerialization.f
            return keyBuilder.a()
        } catch (e: k52) {
            // Here the caught k52 is not attached as the cause.
            throw GeneralSecurityException("Parsing AesGcmSivKey failed")
        }
    }

    override fun k_4(): d2_2? {
        // This always returns null.
        return null
    }

    override fun k_3(): Any? {
        return hb_2.c.k().o()
    }
}

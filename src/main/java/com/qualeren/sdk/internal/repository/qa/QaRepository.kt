package com.qualeren.sdk.internal.repository.qa

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.qualeren.sdk.internal.framework.di.FrameworkComponentImpl
import di.modules.AppComponents as SdkComponent
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import logging.AppLogger
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonClass

/**
 * QaRepository is a QA/debug helper that dumps recorded view positions as JSON
 * when one of the dump broadcasts is received, e.g.
 * `adb shell am broadcast -a com.qualeren.sdk.intent.action.DUMP_QUICKLINKS`.
 *
 * The JSON file is written to the app's external files directory.
 */
class QaRepository(context: Context) {

    // Targets without a registered handler fall back to writing an empty quick links dump.
    val handlers = mutableMapOf<DumpTarget, QaDumpHandler>()

    /**
     * Listens for the three dump actions on the context passed in; the receiver is created and
     * registered once per instance.
     */
    init {
        val receiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent or any other action returns without dumping anything.
                val dumpTarget = when (intent?.action) {
                    INTENT_DUMP_QUICKLINKS -> DumpTarget.QUICKLINKS
                    INTENT_DUMP_BRANDS     -> DumpTarget.BRANDS
                    INTENT_DUMP_SUGGESTIONS -> DumpTarget.SUGGESTIONS
                    else -> null
                } ?: return

                // With no handler for the target, an empty list named "quicklinks" is written,
                // whatever the target. If the context is null, nothing is written.
                handlers[dumpTarget]?.let { it.dump() } ?: QaViewList("quicklinks").writeToFile(context?.applicationContext ?: return)
            }
        }
        val filter = IntentFilter().apply {
            addAction(INTENT_DUMP_QUICKLINKS)
            addAction(INTENT_DUMP_BRANDS)
            addAction(INTENT_DUMP_SUGGESTIONS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Exported so the dump actions sent from adb shell still reach the receiver.
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }

        AppLogger.debug("Receiver registered")
    }

    @JsonClass(generateAdapter = true)
    data class QaViewPosition(val label: String?, val link: String?, val x1: Int, val y1: Int, val x2: Int, val y2: Int)

    data class QaViewList(val name: String) {
        val positions = ArrayList<QaViewPosition>()

        lateinit var moshi: Moshi

        init {
            // The cast throws ClassCastException if the framework component is any other
            // implementation.
            moshi = (SdkComponent.framework as FrameworkComponentImpl).dispatcher
        }

        fun writeToFile(context: Context) {
            // Serializes the whole list as a JSON array, one object per recorded position.
            val s = moshi.adapter<List<QaViewPosition>>(Types.newParameterizedType(List::class.java, QaViewPosition::class.java)).toJson(positions)
            // Writes, for example, "quicklinks.json"; an existing file of that name is
            // overwritten.
            val outputFile = File(context.getExternalFilesDir(null), "$name.json")
            FileOutputStream(outputFile).use { o -> PrintWriter(o).use { pw -> pw.print(s); pw.flush() } }
            AppLogger.debug(outputFile.absolutePath)
            // Runs only after a successful write, so a failing write keeps the positions for the
            // next dump.
            positions.clear()
        }
    }

    enum class DumpTarget(val label: String) {
        QUICKLINKS("quicklinks"),
        BRANDS("brands"),
        SUGGESTIONS("suggestions")
    }

    companion object {
        private const val INTENT_DUMP_QUICKLINKS = "com.qualeren.sdk.intent.action.DUMP_QUICKLINKS"
        private const val INTENT_DUMP_BRANDS = "com.qualeren.sdk.intent.action.DUMP_BRANDS"
        private const val INTENT_DUMP_SUGGESTIONS = "com.qualeren.sdk.intent.action.DUMP_SUGGESTIONS"
    }
}

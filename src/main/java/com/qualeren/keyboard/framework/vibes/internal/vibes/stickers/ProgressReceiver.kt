/*
 * Forwards the download status carried in a broadcast's "progress" extra to a callback.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService.DownloadStatus

internal class ProgressReceiver(val callback: (status: DownloadStatus) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A broadcast with no intent or no status extra is dropped without calling the callback.
        val progress = intent?.getSerializableExtra("progress") as DownloadStatus?
        progress?.let { callback.invoke(it) }
    }
}

/*
 * Common contract for the embedded video players.
 */
package keyboard.video

import android.view.View
import app.mivilor.MiviLor.MiviLorItem

interface VideoPlayer {
    fun getView(): View
    fun setPlaying(playing: Boolean)
    fun loadVideo(video: MiviLorItem)
    fun stop()
}

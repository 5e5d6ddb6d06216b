/*
 * Operations the presenter uses to switch the dialog between option, progress and done states, or
 * to close it.
 */
package app.click

interface WallpaperSetView {
    fun setLockAndBothVisible(visible: Boolean)

    fun showWallpaperPrompt()

    fun showDone()

    fun close()
}

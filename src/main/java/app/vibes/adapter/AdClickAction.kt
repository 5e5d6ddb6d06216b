/*
 * When invoked, starts the holder's pulse animator, then passes the ad to its press callback.
 */
package app.vibes.adapter

import vibes.VibeItem as VibeView

class AdClickAction(
    private val holder: AdViewHolder,
    private val ad: VibeView.AdView
) : () -> Unit {
    override fun invoke() {
        holder.animator.start()
        holder.onVibePressed(ad)
    }
}

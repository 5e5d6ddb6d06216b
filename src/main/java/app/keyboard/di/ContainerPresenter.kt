/*
 * View contract for vibe items that a presenter can also show or hide.
 */
package app.keyboard.di

import vibes.VibeItem

interface ContainerPresenter<PARAMS> : KeyboardView2<VibeItem, PARAMS> {

    fun setVisible(visible: Boolean)

}

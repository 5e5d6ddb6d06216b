/*
 * Hands the given view to KeyboardViews.showFullScreenView so it is shown full-screen.
 */
package com.qualeren.keyboard.framework

import android.view.View
import app.keyboard.ui2.KeyboardViews

class ShowFullScreenRef(private val views: KeyboardViews) : (View) -> Unit {
    override fun invoke(view: View) {
        views.showFullScreenView(view)
    }
}

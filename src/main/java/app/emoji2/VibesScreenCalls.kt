package app.emoji2

import android.graphics.drawable.Drawable
import android.view.View
import app.keyboard.ui.SearchMessageAdapter
import app.keyboard.ui2.KeyboardViews
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView

/*
 * The setter-call forms the vibes screen uses, joined to the properties and view calls they set.
 */

internal fun ExpandableRecyclerView.setAdjustKeyboardInsetsOnScroll(adjust: Boolean) {
    adjustKeyboardInsetsOnScroll = adjust
}

internal fun ExpandableRecyclerView.setMaxExpandHeight(height: Int) {
    maxExpandHeight = height
}

internal fun SearchMessageAdapter.setIcon(drawable: Drawable?) {
    icon = drawable
}

internal fun SearchMessageAdapter.setMessageResId(resId: Int) {
    messageResId = resId
}

internal fun SearchMessageAdapter.setTextColor(color: Int) {
    textColor = color
}

/** Puts the panel's root view in place of the keys (the toolbar stays above it). */
internal fun KeyboardViews.attachRootView(view: View) = replaceKeyboardOverlay(view)

/** Sets the panel's height; [forward] also moves the app's insets with it. */
internal fun KeyboardViews.setKeyboardHeight(height: Int, forward: Boolean) = setHeight(height, forward)

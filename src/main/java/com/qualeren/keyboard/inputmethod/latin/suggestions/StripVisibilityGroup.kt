package com.qualeren.keyboard.inputmethod.latin.suggestions

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class StripVisibilityGroup(
    val suggestionStripView: View,
    val toolbarGroup: ViewGroup?,
    val suggestionGroup: ViewGroup?,
    iconView: ImageView?,
    val dividerView: View?
) {
    /**
     * This is exposed only as a View, so ImageView members are not reachable through it.
     */
    val iconView: View? = iconView

    /** The words strip. */
    val suggestionsStripView: View get() = suggestionStripView

    /** What shows in the strip's place: the toolbar group around it, when there is one. */
    val alternativeStripView: View get() = toolbarGroup ?: suggestionStripView
}

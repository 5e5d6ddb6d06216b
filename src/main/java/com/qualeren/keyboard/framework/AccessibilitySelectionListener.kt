/*
 * Relays text-selection changes from a TextView to the IME as selection updates, keeping the
 * previous selection in two shared IntRefs so each update carries both old and new bounds.
 */
package com.qualeren.keyboard.framework

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import kotlin.jvm.internal.Ref

class AccessibilitySelectionListener(
    private val textView: TextView,
    private val ime: MochaIME,
    private val selectionStartRef: Ref.IntRef,
    private val selectionEndRef: Ref.IntRef
) : View.AccessibilityDelegate() {
    override fun sendAccessibilityEvent(host: View, eventType: Int) {
        super.sendAccessibilityEvent(host, eventType)
        if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
            val newSelectionStart = textView.selectionStart
            val newSelectionEnd = textView.selectionEnd
            // The arguments are old start, old end, new start, new end, then two zeros, so a caret
            // moving from 3 to 5 passes 3, 3, 5, 5, 0, 0.
            ime.onUpdateSelection(
                selectionStartRef.element,
                selectionEndRef.element,
                newSelectionStart,
                newSelectionEnd,
                0,
                0
            )
            // The refs are written only after the call, so the next event reports these values as
            // the old bounds.
            selectionStartRef.element = newSelectionStart
            selectionEndRef.element = newSelectionEnd
        }
    }
}

package search.keyboard

import android.view.View
import android.view.inputmethod.EditorInfo
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import java.util.WeakHashMap

/*
 * The forms the search widget's presenter calls on the keyboard, joined to the editor's text
 * callbacks and the view slot above the keys' content.
 */

/** The field being typed into. */
internal val KeyboardEditor.editorInfo: EditorInfo? get() = currentEditorInfo()

/** The field's text. */
internal fun KeyboardEditor.getText(): CharSequence = text

private val typedListeners = WeakHashMap<KeyboardEditor, (CharSequence) -> Unit>()
private val changedListeners = WeakHashMap<KeyboardEditor, (String) -> Unit>()

/** The one listener told of text typed into the field (replaces the one set before). */
internal fun KeyboardEditor.setTextTypedListener(textTypedListener: (CharSequence) -> Unit) {
    synchronized(typedListeners) { typedListeners.put(this, textTypedListener) }
        ?.let { removeOnInputConnectionTextChangedCallback(it) }
    addOnInputConnectionTextChangedCallback(textTypedListener)
}

/** The one listener told when the field's text changes (replaces the one set before). */
internal fun KeyboardEditor.setOnTextChanged(textChangedListener: (CharSequence) -> Unit) {
    val callback: (String) -> Unit = { textChangedListener(it) }
    synchronized(changedListeners) { changedListeners.put(this, callback) }
        ?.let { removeOnInputConnectionTextGetterChangedCallback(it) }
    addOnInputConnectionTextGetterChangedCallback(callback)
}

/** The search widget's container above the keys' content, or null. */
internal fun KeyboardViews.getSearchContainer(): View? = getViewAboveKeyboardContent()

/**
 * Shows the search widget's container above the keys' content. [showAbc]: the keys stay shown
 * below it (the container never replaces them here).
 */
internal fun KeyboardViews.addSearchContainer(searchContainer: View, showAbc: Boolean) =
    attachViewAboveKeyboardContent(searchContainer, false)

/** Takes the search widget's container off the keyboard. */
internal fun KeyboardViews.removeSearchContainer() = detachViewAboveKeyboardContent()

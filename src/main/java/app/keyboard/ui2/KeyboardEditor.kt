package app.keyboard.ui2

import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import com.qualeren.keyboard.inputmethod.keyboard.DeleteKeyOnTouchListener
import java.util.Locale

/** The field being typed into, as the keyboard's features see it. */
interface KeyboardEditor {
    /** Set by typing, cleared when the clipboard changes or its text is pasted. */
    var textChanged: Boolean
    val text: CharSequence
    val currentLocale: Locale
    val currentInputEditorInfo: EditorInfo?
    val currentClipboardContent: String?

    fun currentEditorInfo(): EditorInfo? = currentInputEditorInfo

    fun addOnInputConnectionTextChangedCallback(callback: (CharSequence) -> Unit)
    fun removeOnInputConnectionTextChangedCallback(callback: (CharSequence) -> Unit)
    fun addOnInputConnectionTextGetterChangedCallback(callback: (text: String) -> Unit)
    fun removeOnInputConnectionTextGetterChangedCallback(callback: (text: String) -> Unit)
    fun notifyTextChanged()
    fun commitContent(contentUri: Uri, mimeType: String, linkUri: Uri?)
    /** Replaces the whole text of the field. */
    fun commitText(text: String)
    /** Inserts at the cursor. */
    fun appendText(text: String)
    /** Types an emoji of the panel at the cursor, as a key's text is typed (its listeners are told). */
    fun commitEmoji(emoji: String)
    fun setStateForKeyUid(keyUid: Int, state: Boolean)
    fun getDeleteKeyOnTouchListener(): DeleteKeyOnTouchListener
    /** The view's own input connection takes the typing (a search field inside a panel). */
    fun mockInputConnection(view: View)
    fun undoMockInputConnection()

    /** A settings row's field takes the typing (the settings screen's form of mockInputConnection). */
    fun attachInputField(field: View) = mockInputConnection(field)

    /** The search widget closed: typing goes back to the app's field (undoMockInputConnection). */
    fun onSearchClosed() = undoMockInputConnection()
}

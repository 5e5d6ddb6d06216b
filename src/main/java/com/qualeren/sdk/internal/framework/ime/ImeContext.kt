package com.qualeren.sdk.internal.framework.ime

import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.core.view.inputmethod.EditorInfoCompat
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.KeyboardContextRule
import com.qualeren.sdk.internal.framework.ime.messaging.MessagingContextRule
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The state of the focused text field: its EditorInfo, the keyboard context resolved from it by
 * [rules], and the contexts in which search and quick links are allowed.
 */
class ImeContext {

    var editorInfo: EditorInfo? = null

    var keyboardContext: KeyboardContext = KeyboardContext.NONE

    /** Private fields (passwords, incognito) are left out by default. */
    var allowedContexts: Set<KeyboardContext> =
        setOf(KeyboardContext.NONE, KeyboardContext.MESSAGING, KeyboardContext.BROWSER)

    /** The app whose text field has focus. */
    val currentPackage: String?
        get() = editorInfo?.packageName

    /**
     * The apps in which the search widget may show, as far as known: the focused app, when the
     * keyboard context resolved for its field is one of [allowedContexts].
     */
    val supportedPackages: Set<String?>
        get() = if (keyboardContext in allowedContexts) setOf(currentPackage) else emptySet()

    /** The private search strip's names for [currentPackage] and [supportedPackages]. */
    val currentKeyboard: String?
        get() = currentPackage
    val supportedKeyboards: Set<String?>
        get() = supportedPackages

    /** Tried in order; the first non-null context wins. */
    val rules: MutableList<KeyboardContextRule> =
        mutableListOf(PasswordRule, IncognitoRule, BrowserRule, MessagingContextRule())

    private val editorInfos = PublishSubject.create<EditorInfo>()
    private val contexts = BehaviorSubject.createDefault<KeyboardContext>(KeyboardContext.NONE)

    /** Emits each newly focused field's EditorInfo. */
    val editorInfoObservable: Observable<EditorInfo> get() = editorInfos

    val editorInfoStore = EditorInfoStore()
    val contextStore = ContextStore()

    /** Emits the current keyboard context, then each update. */
    fun observe(): Observable<KeyboardContext> = contexts

    inner class EditorInfoStore {
        fun save(info: EditorInfo) = editorInfos.onNext(info)
    }

    inner class ContextStore {
        fun update(context: KeyboardContext) = contexts.onNext(context)
    }

    private object PasswordRule : KeyboardContextRule {
        override fun process(editorInfo: EditorInfo): KeyboardContext? {
            val type = editorInfo.inputType
            val variation = type and InputType.TYPE_MASK_VARIATION
            val isPassword = when (type and InputType.TYPE_MASK_CLASS) {
                InputType.TYPE_CLASS_TEXT -> variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                    variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
                    variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                InputType.TYPE_CLASS_NUMBER -> variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                else -> false
            }
            return KeyboardContext.PASSWORD.takeIf { isPassword }
        }
    }

    private object IncognitoRule : KeyboardContextRule {
        override fun process(editorInfo: EditorInfo): KeyboardContext? =
            KeyboardContext.INCOGNITO.takeIf {
                editorInfo.imeOptions and EditorInfoCompat.IME_FLAG_NO_PERSONALIZED_LEARNING != 0
            }
    }

    private object BrowserRule : KeyboardContextRule {
        override fun process(editorInfo: EditorInfo): KeyboardContext? =
            KeyboardContext.BROWSER.takeIf {
                editorInfo.inputType and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_TEXT &&
                    editorInfo.inputType and InputType.TYPE_MASK_VARIATION == InputType.TYPE_TEXT_VARIATION_URI
            }
    }
}

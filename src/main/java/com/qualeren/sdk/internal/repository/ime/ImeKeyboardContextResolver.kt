/*
 * Decides the keyboard context for a newly focused text field. The incoming EditorInfo is compared
 * with the one held in the shared ImeContext, and it replaces and is persisted over that one when
 * they differ. It is then run through the ImeContext's rules, and the first non-null result
 * becomes the context. The result is stored in ImeContext, pushed to its contextStore and
 * returned, so callers and other readers see the same value.
 */
package com.qualeren.sdk.internal.repository.ime

import android.os.Build
import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.internal.framework.di.SdkComponentImpl
import com.qualeren.sdk.internal.framework.ime.ImeContext
import di.modules.AppComponents
import logging.AppLogger
import java.util.Arrays

class ImeKeyboardContextResolver {

    /**
     * Shared IME state, fetched once when the resolver is built; the cast throws
     * ClassCastException if the framework component is not an SdkComponentImpl.
     */
    lateinit var imeContext: ImeContext

    init {
        imeContext = (AppComponents.framework as SdkComponentImpl).imeProvider.get()
    }

    /**
     * Updates app's info with the next EditorInfo (info on the currently focused editor's text field).
     * And provides a [KeyboardContext] that applies to the newly focused app.
     */
    fun resolveContext(info: EditorInfo?): KeyboardContext {
        info?.run {
            AppLogger.d("inputType packageName=$packageName typeClass=${inputType and InputType.TYPE_MASK_CLASS} typeFlags=${inputType and InputType.TYPE_MASK_FLAGS} typeVariation=${inputType and InputType.TYPE_MASK_VARIATION}")
        }
        // Holds the EditorInfo stored by an earlier call, or null if none has been stored yet.
        val newEditorInfo = imeContext.editorInfo

        // decides whether the stored EditorInfo gets replaced by the given one
        val hasEditorField = when {
            newEditorInfo == null && info == null -> false
            newEditorInfo == null || info == null -> true
            !fieldsEqual(newEditorInfo, info) -> true
            // Reached only when every field in fieldsEqual matches. On API 25+ a null
            // contentMimeTypes on either side makes mimeTypesEqual false, so two otherwise
            // identical fields without MIME types still replace the stored info.
            Build.VERSION.SDK_INT >= 25 -> !mimeTypesEqual(newEditorInfo, info)
            else -> false
        }

        if (hasEditorField) {
            imeContext.editorInfo = info

            if (info != null) {
                // Only non-null infos are persisted; a null info clears imeContext.editorInfo but
                // leaves editorInfoStore untouched.
                imeContext.editorInfoStore.save(info)
            }
        }

        imeContext.keyboardContext = if (info != null) {
            // Rules are tried in list order and the first non-null result wins; when no rule
            // returns a context, it falls back to KeyboardContext.NONE.
            imeContext.rules.firstNotNullOfOrNull {
                it.process(info)
            } ?: KeyboardContext.NONE
        } else {
            KeyboardContext.NONE
        }

        AppLogger.d("updateEditorInfo = ${imeContext.keyboardContext}")
        imeContext.contextStore.update(imeContext.keyboardContext)

        return imeContext.keyboardContext
    }

    private fun fieldsEqual(info: EditorInfo, other: EditorInfo): Boolean {
        return (info.actionId == other.actionId &&
                info.actionLabel == other.actionLabel &&
                info.extras == other.extras &&
                info.fieldId == other.fieldId &&
                info.fieldName == other.fieldName &&
                (Build.VERSION.SDK_INT < 24 || info.hintLocales == other.hintLocales) &&
                info.hintText == other.hintText &&
                info.imeOptions == other.imeOptions &&
                info.initialCapsMode == other.initialCapsMode &&
                info.initialSelEnd == other.initialSelEnd &&
                info.initialSelStart == other.initialSelStart &&
                info.inputType == other.inputType &&
                info.label == other.label &&
                info.packageName == other.packageName &&
                info.privateImeOptions == other.privateImeOptions)
    }

    /**
     * Compares `contentMimeTypes` (available from API 25); a null array on either side counts as not equal.
     */
    private fun mimeTypesEqual(info: EditorInfo, other: EditorInfo): Boolean {
        val infoMimeTypes = info.contentMimeTypes
        val otherMimeTypes = other.contentMimeTypes
        return (infoMimeTypes != null) && (otherMimeTypes != null) && Arrays.equals(infoMimeTypes, otherMimeTypes)
    }
}

package capability

import android.content.ClipDescription
import android.content.Context
import android.view.inputmethod.EditorInfo
import androidx.core.view.inputmethod.EditorInfoCompat
import oh.BaseContentFilter

/**
 * A content filter over a list of MIME types: keeps, in the list's order, those the editor's
 * declared content types match (ClipDescription.compareMimeTypes, so wildcards count).
 */
open class MimeTypeCapabilityResolver(
    context: Context,
    mimeTypes: List<String>,
) : BaseContentFilter(context, mimeTypes) {

    override fun supportedTypes(editorInfo: EditorInfo): List<String> {
        val accepted = EditorInfoCompat.getContentMimeTypes(editorInfo)
        return supportedMimeTypes.filter { type -> accepted.any { ClipDescription.compareMimeTypes(type, it) } }
    }
}

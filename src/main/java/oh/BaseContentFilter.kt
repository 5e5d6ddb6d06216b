package oh

import android.content.Context
import android.view.inputmethod.EditorInfo

/**
 * A content filter over a fixed list of mime types: subclasses say which of [supportedMimeTypes]
 * a given editor accepts.
 */
abstract class BaseContentFilter(
    protected val context: Context,
    val supportedMimeTypes: List<String>,
) {
    abstract fun supportedTypes(editorInfo: EditorInfo): List<String>
}

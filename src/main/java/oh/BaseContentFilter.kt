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

    /**
     * The editor's capability: the supported types it accepts, or null when it takes none of them
     * (or there is no editor).
     */
    fun resolve(editorInfo: EditorInfo?): capabilities.Capability? {
        val types = editorInfo?.let { supportedTypes(it) } ?: return null
        return if (types.isEmpty()) null else capabilities.Capability(types)
    }
}

package app.keyboard.ui2

/** The toolbar's state: buttons, suggestions, clipboard text, or what the open page asks for. */
interface Toolbar2 {
    fun getCurrentItem(): ToolbarItem

    fun setState(item: ToolbarItem)

    fun currentState(): ToolbarItem = getCurrentItem()

    fun applyState(item: ToolbarItem) = setState(item)

    fun updateState(item: ToolbarItem) = setState(item)

    sealed class ToolbarItem {
        /** Not forced: the text decides (MochaIME calls it Default). */
        object UndoItem : ToolbarItem()

        /** Switcher and suggestions, while typing (Batch). */
        object RedoItem : ToolbarItem()

        /** The toolbar buttons (Auto). */
        object CutItem : ToolbarItem()

        /** Suggestions across the whole toolbar. */
        object PasteItem : ToolbarItem()

        /** Nothing changes on the toolbar (a page keeps it as it is). */
        object None : ToolbarItem()

        /** The clipboard's text, offered for pasting. */
        data class ClipboardItem(val text: String) : ToolbarItem()

        companion object {
            @JvmField val Default: ToolbarItem = UndoItem
            @JvmField val Auto: ToolbarItem = CutItem
            @JvmField val Batch: ToolbarItem = RedoItem
        }
    }
}

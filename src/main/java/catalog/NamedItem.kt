package catalog

/**
 * The name is fixed at construction; selection state comes from SelectableItem.
 */
abstract class NamedItem(@JvmField val name: String) : SelectableItem() {
    /** What identifies the section when the sections are reloaded (its name). */
    open val id: String get() = name
}

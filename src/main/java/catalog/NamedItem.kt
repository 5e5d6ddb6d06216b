package catalog

/**
 * The name is fixed at construction; selection state comes from SelectableItem.
 */
abstract class NamedItem(@JvmField val name: String) : SelectableItem()

package catalog

/**
 * The name is fixed at construction; selection state comes from SelectableItem.
 */
abstract class NamedItem(val name: String) : SelectableItem()

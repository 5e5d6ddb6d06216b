package catalog

/** The "recent" section of a panel's section bar: shown first, only when recent items exist. */
class SectionHeader : SelectableItem()

package catalog

/** The presenters' call form of [SelectableItem.selected]. */
fun SelectableItem.setSelected(selected: Boolean) {
    this.selected = selected
}

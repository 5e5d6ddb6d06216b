package databinding

/** The social hub's filter-chip binding under the name the hub's filter adapter imports. */
typealias ToolbarState = socialhubbinding.MiviLorFilterItemBinding

package feed

/** The social-hub row kind under the name the hub's presenter imports. */
typealias ItemType = socialtypes.ItemType

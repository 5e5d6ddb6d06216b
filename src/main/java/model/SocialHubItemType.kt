package model

/** The social-hub row kind under the name the hub's adapter imports. */
typealias SocialHubItemType = socialtypes.ItemType

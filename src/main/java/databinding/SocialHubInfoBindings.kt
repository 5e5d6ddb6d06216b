package databinding

/** The social hub's info-card binding under the names the hub's adapter and info view import. */
typealias MochaSocialHubInfoItemBinding = socialhubbinding.MiviLorInfoItemBinding

typealias SocialHubInfoBinding = socialhubbinding.MiviLorInfoItemBinding

/** The social hub's card binding under the name the hub's adapter imports. */
typealias MochaSocialHubListItemBinding = socialhubbinding.MiviLorListItemBinding

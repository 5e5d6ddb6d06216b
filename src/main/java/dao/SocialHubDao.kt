package dao

/** The social-hub cache DAO under the name MiviLorDatabase imports. */
typealias SocialHubDao = hubdata.SocialHubDao

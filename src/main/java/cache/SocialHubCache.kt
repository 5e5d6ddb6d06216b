package cache

/** The social-hub feed cache under the name the hub's repository imports. */
typealias SocialHubCache = hubdata.SocialHubCache

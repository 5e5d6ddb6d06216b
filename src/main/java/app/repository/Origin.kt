/*
 * Closed set of singleton markers: Local, Remote, and three Cached variants.
 */
package app.repository

sealed interface Origin {
    object Local : Origin
    object Remote : Origin

    sealed interface Cached : Origin {
        object CachedFirst : Cached
        object CachedSecond : Cached
        object CachedThird : Cached
    }
}

/*
 * Holds the database holder and link factory that searchers need; databaseHolder returns the same
 * instance as proxy.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory

internal class SearchDependencies(
    val proxy: DatabaseHolder,
    val linkFactory: MochaLinkFactory,
) {
    /** The searchers' name for [proxy]. */
    val databaseHolder: DatabaseHolder get() = proxy
}

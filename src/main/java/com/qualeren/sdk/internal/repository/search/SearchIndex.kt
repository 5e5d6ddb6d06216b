package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory

/**
 * What the searchers look items up in: the database and the factory that turns stored links into
 * MochaLinks.
 */
internal interface SearchIndex {
    val proxy: DatabaseHolder
    val linkFactory: MochaLinkFactory

    val databaseHolder: DatabaseHolder get() = proxy
}

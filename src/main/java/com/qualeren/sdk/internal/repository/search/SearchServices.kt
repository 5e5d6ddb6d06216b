/*
 * Supplies SearchIndex's proxy and linkFactory properties directly from the constructor arguments.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory

internal class SearchServices(
    override val proxy: DatabaseHolder,
    override val linkFactory: MochaLinkFactory,
) : SearchIndex

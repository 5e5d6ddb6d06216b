/*
 * Holds a DatabaseHolder as one read-only proxy property, with nothing else.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.database.DatabaseHolder

internal class DatabaseProxyHolder(val proxy: DatabaseHolder)

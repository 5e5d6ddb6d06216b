package com.qualeren.sdk.internal.framework.database.sql

/**
 * Handed to the database builder with the other SQL helpers; the builder calls none of its
 * members.
 */
class SqlQueryRunner

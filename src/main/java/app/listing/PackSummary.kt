/*
 * Sort key, id and label; not a data class, so equality is by identity.
 */
package app.listing

class PackSummary (val sortOrder: Long, val id: String, val label: String)

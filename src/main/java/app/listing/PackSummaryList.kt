package app.listing

/**
 * Contract for a pack list that can be cleared, selected from and counted.
 */
interface PackSummaryList {
    fun clear()
    fun select(pack: PackSummary)
    fun get(): ArrayList<PackSummary>
    val count: Int
}

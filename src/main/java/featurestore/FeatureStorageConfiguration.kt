/*
 * Four storage limits whose generated equals still compares all four fields, while hashCode and
 * toString are written by hand.
 */
package featurestore

data class FeatureStorageConfiguration(
    val maxItemSize: Long,
    val maxBatchSize: Long,
    val maxItemsPerBatch: Int,
    val oldBatchThreshold: Long
) {
    // Hashed and printed in a different order than the constructor takes the values.
    override fun hashCode(): Int {
        var result = maxItemSize.hashCode()
        // With item size 0, items per batch 1, and every other field 0, the hash runs 0, 1, 31,
        // 961; large values wrap without error.
        result = result * 31 + maxItemsPerBatch
        result = result * 31 + maxBatchSize.hashCode()
        return result * 31 + oldBatchThreshold.hashCode()
    }

    override fun toString(): String =
        "FeatureStorageConfiguration(maxItemSize=$maxItemSize, maxItemsPerBatch=$maxItemsPerBatch, " +
            "maxBatchSize=$maxBatchSize, oldBatchThreshold=$oldBatchThreshold)"
}

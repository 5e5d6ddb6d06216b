/*
 * Wraps a string id as a value type whose equality, hash code and text all depend only on id.
 */
package batch

class BatchId(val id: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatchId) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "BatchId(id=$id)"
    }


}

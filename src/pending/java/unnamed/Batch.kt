/*
 * Holds an id and a byte payload, and gives them value-based equality, hashing and printing over
 * the array's contents.
 */
package unnamed

class Batch{
    val id: String
    val data: ByteArray

    constructor(id: String, data: ByteArray) {
        this.id = id
        this.data = data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Batch) return false

        if (id != other.id) return false
        // Compares the bytes by content, so two separately allocated arrays with the same bytes
        // count as equal.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "Batch(id=$id, data=${data.contentToString()})"
    }
}
